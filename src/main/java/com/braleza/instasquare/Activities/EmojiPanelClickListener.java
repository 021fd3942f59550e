/*
 * Highlights the emoji panel, hides the soft keyboard and opens the emoji popup in its place.
 */
package com.braleza.instasquare.Activities;

import android.view.View;

/** Swaps the soft keyboard for the emoji popup. */
class EmojiPanelClickListener implements View.OnClickListener {
    private final ImageEditingActivity activity;
    private final github.ankushsachdeva.emojicon.k popup;

    EmojiPanelClickListener(ImageEditingActivity activity, github.ankushsachdeva.emojicon.k popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        KeyboardPanelClickListener.showPanel(activity, activity.stickerPanel);
        activity.keyboardManager.hideSoftInputFromWindow(activity.emojiEditText.getWindowToken(), 0);
        // The isShowing check keeps repeated taps from opening the popup a second time.
        if (!popup.isShowing()) popup.e();
    }
}
