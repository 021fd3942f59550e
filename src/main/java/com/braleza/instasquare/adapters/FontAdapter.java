/*
 * Grid adapter over asset font paths; each cell shows a white sample text drawn in its own font.
 */
package com.braleza.instasquare.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** Each cell shows a sample in the asset font it names. */
public class FontAdapter extends ArrayAdapter<String> {

    public FontAdapter(Context context, String[] fontFiles) {
        // Layout id 0 is never inflated, because getView builds its own TextView.
        super(context, 0, fontFiles);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused, but the font is still loaded from assets again on every
        // call.
        TextView sample = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
        sample.setText("Abc");
        sample.setTextSize(20);
        sample.setTextColor(Color.WHITE);
        sample.setGravity(Gravity.CENTER);
        sample.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getItem(position)));
        return sample;
    }
}
