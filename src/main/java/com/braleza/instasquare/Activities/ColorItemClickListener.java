/*
 * Stores the tapped colour in activity.textColor and shows it at once on both the text input and
 * the preview.
 */
package com.braleza.instasquare.Activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/** The tapped palette colour becomes the text colour. */
class ColorItemClickListener implements AdapterView.OnItemClickListener {
    private final ImageEditingActivity activity;
    private final TextView textShower;

    ColorItemClickListener(ImageEditingActivity activity, TextView textShower) {
        this.activity = activity;
        this.textShower = textShower;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // textColor is shared state, read later by TextDoneClickListener and
        // DonePanelClickListener when they build a sticker.
        activity.textColor = (Integer) parent.getItemAtPosition(position);
        activity.textInput.setTextColor(activity.textColor);
        textShower.setTextColor(activity.textColor);
    }
}
