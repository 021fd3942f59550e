/*
 * Only logs the colour as it changes; for example 0xFFFF0000 logs as ffff0000, and nothing else is
 * done.
 */
package com.braleza.instasquare.Activities;

import android.util.Log;

/** The picker shows the colour being chosen; the background changes only on ok. */
class ColorChangedListener implements com.b.a.d {

    ColorChangedListener(ImageEditingActivity activity) {
    }

    @Override
    public void a(int color) {
        Log.d("ColorPicker", "colour " + Integer.toHexString(color));
    }
}
