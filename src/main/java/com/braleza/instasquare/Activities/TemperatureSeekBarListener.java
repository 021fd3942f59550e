package com.braleza.instasquare.Activities;

import android.widget.SeekBar;

/** Progress 0..100 picks entry 0..36 of the temperature table; 50 gives 18, no change. */
class TemperatureSeekBarListener extends AdjustSeekBarListener {
    TemperatureSeekBarListener(ImageEditingActivity activity) {
        super(activity);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Overrides the shared handler, so this bar calls applyColorMatrixAt instead of
        // applyAdjustments; integer maths gives 3 to 1 and 100 to 36.
        activity.applyColorMatrixAt(progress * 36 / 100);
    }
}
