/*
 * Logs the path and the content URI that the media scanner reports once it finishes scanning a
 * file.
 */
package com.braleza.instasquare.Activities;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    ScanCompletedListener(ImageEditingActivity activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ": -> uri=" + uri);
    }
}
