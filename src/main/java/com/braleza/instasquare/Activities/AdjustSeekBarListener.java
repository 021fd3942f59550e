/*
 * One change listener is shared by the adjustment bars. It ignores the progress value it receives
 * and asks the activity to recompute the photo on every move.
 */
package com.braleza.instasquare.Activities;

import android.widget.SeekBar;

/** Brightness, contrast and saturation: every change redraws the photo. */
class AdjustSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Package-private so that TemperatureSeekBarListener can reach the activity.
     */
    final ImageEditingActivity activity;

    AdjustSeekBarListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.applyAdjustments();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
