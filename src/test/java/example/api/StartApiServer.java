/*
 * Runs VideoApiServer.start once, when the test run begins and before any test executes.
 */
package example.api;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire's run listener: starts the video API stand-in before the first test, while the JDK's
 * own TLS provider still comes first (Robolectric puts Conscrypt first once a test has run).
 */
public class StartApiServer extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        VideoApiServer.start();
    }
}
