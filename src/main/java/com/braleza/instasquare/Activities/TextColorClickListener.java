/*
 * Hides the soft keyboard and swaps the font grid out for the colour grid, so that only one grid
 * shows.
 */
package com.braleza.instasquare.Activities;

import android.view.View;

/** Shows the colour grid in place of the keyboard. */
class TextColorClickListener implements View.OnClickListener {
    private final ImageEditingActivity activity;

    TextColorClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.textInputManager.hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
        activity.fontListPanel.setVisibility(View.GONE);
        activity.colorListPanel.setVisibility(View.VISIBLE);
    }
}
