/*
 * Closes both grids and gives the text input its focus and soft keyboard back.
 */
package com.braleza.instasquare.Activities;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Hides the font and colour grids and brings the keyboard back. */
class TextKeyboardClickListener implements View.OnClickListener {
    private final ImageEditingActivity activity;

    TextKeyboardClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.fontListPanel.setVisibility(View.GONE);
        activity.colorListPanel.setVisibility(View.GONE);
        // Focus comes first because showSoftInput acts only on the focused view; SHOW_IMPLICIT is
        // a soft request that the system may decline.
        activity.textInput.requestFocus();
        activity.textInputManager.showSoftInput(activity.textInput, InputMethodManager.SHOW_IMPLICIT);
    }
}
