/*
 * Ends the emoji caption flow. It highlights Done, closes the emoji popup and the keyboard, turns
 * a non-blank caption into a sticker, then resets the caption bar and brings the footer back.
 */
package com.braleza.instasquare.Activities;

import android.view.View;

/** The caption becomes a sticker on the square; the caption bar closes and the footer returns. */
class DonePanelClickListener implements View.OnClickListener {
    private final ImageEditingActivity activity;
    private final github.ankushsachdeva.emojicon.k popup;

    DonePanelClickListener(ImageEditingActivity activity, github.ankushsachdeva.emojicon.k popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        KeyboardPanelClickListener.showPanel(activity, activity.donePanel);
        if (popup.isShowing()) popup.dismiss();
        activity.keyboardManager.hideSoftInputFromWindow(activity.emojiEditText.getWindowToken(), 0);
        // A blank or whitespace-only caption adds nothing, but the field is still cleared and the
        // bar still closed below.
        String caption = activity.emojiEditText.getText().toString();
        if (!caption.trim().isEmpty()) {
            activity.emojiTextView.setText(caption);
            activity.emojiTextView.setTextColor(activity.textColor);
            // The size is in scaled pixels; addTextSticker captures the view as a bitmap, so this
            // sets the sticker's size.
            activity.emojiTextView.setTextSize(30);
            TextDoneClickListener.addTextSticker(activity, activity.emojiTextView);
        }
        activity.emojiEditText.setText("");
        activity.snapSubPanel.setVisibility(View.GONE);
        activity.footer.setVisibility(View.VISIBLE);
    }
}
