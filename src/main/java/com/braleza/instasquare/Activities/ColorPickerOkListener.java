/*
 * Uses the single-colour form of setColorFilter (SRC_ATOP) to tint the background.
 * ThemeItemClickListener clears this tint when a new background is picked.
 */
package com.braleza.instasquare.Activities;

import android.content.DialogInterface;

/** The chosen colour tints the background image. */
class ColorPickerOkListener implements com.b.a.a.a {
    private final ImageEditingActivity activity;

    ColorPickerOkListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(DialogInterface dialog, int color) {
        activity.backgroundImageView.setColorFilter(color);
    }
}
