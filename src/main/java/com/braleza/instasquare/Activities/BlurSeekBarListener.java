/*
 * Blurs the original selected bitmap again on every progress change, so blurs never stack on top
 * of each other.
 */
package com.braleza.instasquare.Activities;

import android.widget.SeekBar;

import com.braleza.instasquare.Views.BlurUtils;

/** Progress p blurs the picked photo with radius p / 4 into the background. */
class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final ImageEditingActivity activity;

    BlurSeekBarListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 40 gives radius 10, which BlurUtils turns into a 15-pixel box window; progress
        // 0 gives radius 0 and shows an unblurred copy.
        activity.backgroundImageView.setImageBitmap(BlurUtils.blur(activity, MainActivity.selectedBitmap, progress / 4f));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
