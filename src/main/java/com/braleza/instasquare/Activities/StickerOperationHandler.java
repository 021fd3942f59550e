/*
 * Takes every sticker in activity.stickerViews out of edit mode; this is reached through
 * activity.stickerListener when the background is tapped.
 */
package com.braleza.instasquare.Activities;

import com.braleza.instasquare.stickers.StickerOperationListener;
import com.braleza.instasquare.stickers.StickerView;

/** Takes every sticker out of edit mode. */
class StickerOperationHandler implements StickerOperationListener {
    private final ImageEditingActivity activity;

    StickerOperationHandler(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void clearEditing() {
        // The list is raw, so each entry is cast; it must hold only StickerView objects.
        for (Object sticker : activity.stickerViews) ((StickerView) sticker).setInEdit(false);
    }
}
