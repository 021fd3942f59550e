/*
 * Runs whenever the emoji popup window closes and moves the highlight back to the keyboard panel.
 */
package com.braleza.instasquare.Activities;

import android.widget.PopupWindow;

/** With the emoji popup gone, the keyboard panel is the chosen one again. */
class EmojiPopupDismissListener implements PopupWindow.OnDismissListener {
    private final ImageEditingActivity activity;

    EmojiPopupDismissListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        KeyboardPanelClickListener.showPanel(activity, activity.keyboardPanel);
    }
}
