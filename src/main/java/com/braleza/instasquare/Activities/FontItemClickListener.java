/*
 * Loads the tapped font file from assets and applies it to both the text input and the preview.
 */
package com.braleza.instasquare.Activities;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/** The tapped asset font becomes the text's typeface. */
class FontItemClickListener implements AdapterView.OnItemClickListener {
    private final ImageEditingActivity activity;
    private final TextView textShower;

    FontItemClickListener(ImageEditingActivity activity, TextView textShower) {
        this.activity = activity;
        this.textShower = textShower;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.fontFiles, so the grid must list fonts in that same order. A
        // new Typeface is made on every tap and kept in currentTypeface, which
        // TextDoneClickListener reads.
        activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), activity.fontFiles[position]);
        activity.textInput.setTypeface(activity.currentTypeface);
        textShower.setTypeface(activity.currentTypeface);
    }
}
