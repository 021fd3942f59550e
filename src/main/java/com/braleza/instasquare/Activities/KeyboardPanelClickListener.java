/*
 * Controls the three-button bar of the emoji caption flow: the keyboard, sticker and done panels.
 * A tap on the keyboard panel closes the emoji popup and forces the soft keyboard up on the
 * caption field. showPanel is also called by the done, emoji and popup-dismiss listeners, so it
 * decides which panel looks chosen.
 */
package com.braleza.instasquare.Activities;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.braleza.instasquare.R;

/** Closes the emoji popup and brings the soft keyboard. */
class KeyboardPanelClickListener implements View.OnClickListener {
    private final ImageEditingActivity activity;
    private final github.ankushsachdeva.emojicon.k popup;

    KeyboardPanelClickListener(ImageEditingActivity activity, github.ankushsachdeva.emojicon.k popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        if (popup.isShowing()) popup.dismiss();
        showPanel(activity, activity.keyboardPanel);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, as the done and emoji
        // listeners do.
        activity.keyboardManager.showSoftInput(activity.emojiEditText, InputMethodManager.SHOW_FORCED);
    }

    /** The chosen panel turns white with a black icon, the other two black with white icons. */
    static void showPanel(ImageEditingActivity activity, View chosen) {
        int white = ContextCompat.getColor(activity, R.color.white);
        int black = ContextCompat.getColor(activity, R.color.black);
        // The views are compared by reference; a view that is none of the three leaves all panels
        // black with white icons.
        activity.keyboardPanel.setBackgroundColor(chosen == activity.keyboardPanel ? white : black);
        activity.stickerPanel.setBackgroundColor(chosen == activity.stickerPanel ? white : black);
        activity.donePanel.setBackgroundColor(chosen == activity.donePanel ? white : black);
        activity.keyboardIcon.setImageResource(chosen == activity.keyboardPanel ? R.drawable.ic_keyboard_black : R.drawable.ic_keyboard_white);
        activity.smileyIcon.setImageResource(chosen == activity.stickerPanel ? R.drawable.ic_sticker_black : R.drawable.ic_sticker_white);
        activity.doneIcon.setImageResource(chosen == activity.donePanel ? R.drawable.ic_done_black : R.drawable.ic_done_white);
    }
}
