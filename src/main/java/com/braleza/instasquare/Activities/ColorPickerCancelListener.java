/*
 * Only dismisses the dialog; no colour filter is set, so the background keeps whatever tint it
 * already had.
 */
package com.braleza.instasquare.Activities;

import android.content.DialogInterface;

/** Cancel closes the picker and leaves the background as it was. */
class ColorPickerCancelListener implements DialogInterface.OnClickListener {

    ColorPickerCancelListener(ImageEditingActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
