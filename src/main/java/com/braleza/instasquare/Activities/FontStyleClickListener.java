/*
 * Hides the soft keyboard, then swaps the colour grid out for the font grid so that only one of
 * the two grids shows.
 */
package com.braleza.instasquare.Activities;

import android.view.View;

/** Shows the font grid in place of the keyboard. */
class FontStyleClickListener implements View.OnClickListener {
    private final ImageEditingActivity activity;

    FontStyleClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.textInputManager.hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
        activity.colorListPanel.setVisibility(View.GONE);
        activity.fontListPanel.setVisibility(View.VISIBLE);
    }
}
