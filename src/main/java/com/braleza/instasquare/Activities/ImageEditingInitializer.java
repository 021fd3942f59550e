package com.braleza.instasquare.Activities;

import android.view.View;

/** Told by the keyboard helper when the soft keyboard opens or closes. */
class ImageEditingInitializer implements a.a.a.a.c {
    private final ImageEditingActivity activity;

    ImageEditingInitializer(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(boolean isOpen) {
        // The text and snap flows hide the footer while the keyboard is up.
        if (!isOpen) activity.footer.setVisibility(View.VISIBLE);
    }
}
