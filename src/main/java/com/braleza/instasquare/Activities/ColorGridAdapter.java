/*
 * Adapter for the colour grid whose items are the labels; each cell's colour is looked up by the
 * same position in a parallel values list.
 */
package com.braleza.instasquare.Activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** Each cell of the text colour grid shows its palette colour. */
class ColorGridAdapter extends ArrayAdapter {
    /**
     * Integer colours read by position; this list must be at least as long as the labels.
     */
    private final ArrayList values;

    ColorGridAdapter(ImageEditingActivity activity, Context context, int layout, ArrayList values, ArrayList labels) {
        super(context, layout, labels);
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) super.getView(position, convertView, parent);
        // Clears the label so only the colour fills the cell; the 48 below is in pixels.
        cell.setText("");
        cell.setBackgroundColor((Integer) values.get(position));
        cell.setMinimumHeight(48);
        return cell;
    }
}
