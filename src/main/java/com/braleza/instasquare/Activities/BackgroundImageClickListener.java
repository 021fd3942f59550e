/*
 * Passes a background tap to activity.stickerListener.clearEditing(), so every sticker leaves edit
 * mode and none stays selected.
 */
package com.braleza.instasquare.Activities;

import android.view.View;

/** A tap on the background ends sticker editing. */
class BackgroundImageClickListener implements View.OnClickListener {
    private final ImageEditingActivity activity;

    BackgroundImageClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stickerListener.clearEditing();
    }
}
