/*
 * At launch, opens the system content picker for any image and decodes the picked image into the
 * static selectedBitmap. It then starts ImageEditingActivity, which reads that field. The launcher
 * finishes after any result, so cancelling the picker closes it.
 */
package com.braleza.instasquare.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.InputStream;

/** The launcher: asks the system for a photo and opens the editor on it. */
public class MainActivity extends Activity {
    /**
     * Shared with the editor's listeners, which read and blur this bitmap directly.
     */
    public static Bitmap selectedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                selectedBitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failed read or decode leaves nothing to edit, so the editor starts only when there
            // is a non-null bitmap.
            if (selectedBitmap != null) startActivity(new Intent(this, ImageEditingActivity.class));
        }
        finish();
    }
}
