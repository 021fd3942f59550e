/*
 * Forwards effect keys such as "none" or "3" unchanged to activity.setEffect.
 */
package com.braleza.instasquare.Activities;

import com.braleza.instasquare.callbacks.EditorCallback;

class ImageEditingCallback implements EditorCallback {
    private final ImageEditingActivity activity;

    ImageEditingCallback(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEffectSelected(String key) {
        activity.setEffect(key);
    }
}
