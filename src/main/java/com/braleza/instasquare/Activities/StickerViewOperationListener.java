/*
 * One instance is made for each sticker when the sticker is added. It passes that sticker's
 * delete, edit and bring-to-front events to the activity.
 */
package com.braleza.instasquare.Activities;

import com.braleza.instasquare.stickers.StickerView;

/** Delete removes the sticker, a tap selects it, a touch brings it to the front. */
class StickerViewOperationListener implements StickerView.OperationListener {
    private final ImageEditingActivity activity;
    private final StickerView sticker;

    StickerViewOperationListener(ImageEditingActivity activity, StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onDeleteClick() {
        // Removes the sticker from both the list and the container, so clearEditing and the screen
        // stay in step.
        activity.stickerViews.remove(sticker);
        activity.stickerContainer.removeView(sticker);
    }

    @Override
    public void onEdit(StickerView sticker) {
        // The parameter shadows the field; the sticker reported by the view is the one selected.
        activity.setSelectedSticker(sticker);
    }

    @Override
    public void onTop(StickerView sticker) {
        activity.stickerContainer.bringChildToFront(sticker);
    }
}
