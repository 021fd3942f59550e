/*
 * Steps through the three alignments on each tap and applies the current one to both the input and
 * the preview.
 */
package com.braleza.instasquare.Activities;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Each tap moves the alignment on: centre (0), left (1), right (2), centre again. */
class TextGravityClickListener implements View.OnClickListener {
    static final int[] GRAVITIES = {Gravity.CENTER, Gravity.LEFT | Gravity.CENTER_VERTICAL, Gravity.RIGHT | Gravity.CENTER_VERTICAL};
    private final ImageEditingActivity activity;
    private final TextView textShower;

    TextGravityClickListener(ImageEditingActivity activity, TextView textShower) {
        this.activity = activity;
        this.textShower = textShower;
    }

    @Override
    public void onClick(View view) {
        // The modulo keeps textGravity in 0 to 2, the index range TextDoneClickListener reads;
        // after 2 it wraps to 0.
        activity.textGravity = (activity.textGravity + 1) % GRAVITIES.length;
        activity.textInput.setGravity(GRAVITIES[activity.textGravity]);
        textShower.setGravity(GRAVITIES[activity.textGravity]);
    }
}
