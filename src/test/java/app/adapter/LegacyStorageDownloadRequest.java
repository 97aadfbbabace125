/*
 * Shadow of DownloadManager.Request for tests that list it in @Config:
 * setDestinationInExternalPublicDir resolves dirType under Environment's external storage
 * directory and leaves the final destination to the parent shadow's setDestinationFromBase.
 */
package app.adapter;

import android.app.DownloadManager;
import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;

/**
 * The app targets SDK 28 with legacy external storage, where DownloadManager makes whatever public
 * folder it is given (the platform's branch for such apps). Robolectric's request shadow applies
 * the SDK 29 rule of standard folders whatever the target, so tests that enqueue a download use
 * this one.
 */
@Implements(DownloadManager.Request.class)
public class LegacyStorageDownloadRequest extends ShadowDownloadManager.ShadowRequest {

    @RealObject
    private DownloadManager.Request request;

    @Implementation
    @Override
    protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
        // Robolectric's public directories lie outside its external storage; on a device they are in it.
        File dir = new File(Environment.getExternalStorageDirectory(), dirType);
        // Creates the folder when needed; the result is ignored, so an existing folder is fine.
        dir.mkdirs();
        setDestinationFromBase(dir, subPath);
        // Returns the real request so calls chain as they do on the platform.
        return request;
    }
}
