/*
 * Handles soft keyboard open and close events from the emoji library. Opening is ignored, and
 * closing dismisses the popup if it is still showing.
 */
package com.braleza.instasquare.Activities;

/** When the soft keyboard closes, the emoji popup that sat on it closes too. */
class EmojiKeyboardOpenCloseListener implements github.ankushsachdeva.emojicon.l {
    private final github.ankushsachdeva.emojicon.k popup;

    EmojiKeyboardOpenCloseListener(ImageEditingActivity activity, github.ankushsachdeva.emojicon.k popup) {
        this.popup = popup;
    }

    @Override
    public void a(int keyboardHeight) {
    }

    @Override
    public void b() {
        if (popup.isShowing()) popup.dismiss();
    }
}
