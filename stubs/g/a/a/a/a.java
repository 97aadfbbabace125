package g.a.a.a;

/**
 * Stand-in for the shrunk build's outlined string-building helper: the first commit builds
 * log messages through it.
 */
public class a {

    public static StringBuilder d(String start) {
        return new StringBuilder(start);
    }

    public static String j(Throwable error, StringBuilder message) {
        message.append(error.getMessage());
        return message.toString();
    }
}
