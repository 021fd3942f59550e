/*
 * Shows the editor footer again whenever the soft keyboard closes; an opening keyboard changes
 * nothing here.
 */
package com.braleza.instasquare.Activities;

import android.view.View;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/** Told by the keyboard helper when the soft keyboard opens or closes. */
class ImageEditingInitializer implements KeyboardVisibilityEventListener {
    private final ImageEditingActivity activity;

    ImageEditingInitializer(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChanged(boolean isOpen) {
        // The text and snap flows hide the footer while the keyboard is up.
        if (!isOpen) activity.footer.setVisibility(View.VISIBLE);
    }
}
