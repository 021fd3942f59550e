/*
 * Sets or clears the overlay image in appliedFrameView when a frame thumbnail is tapped.
 */
package com.braleza.instasquare.Activities;

import android.view.View;
import android.widget.AdapterView;

import com.braleza.instasquare.models.ThumbItem;

/** Position 0 takes the frame off, n lays frame n over the square. */
class FrameItemClickListener implements AdapterView.OnItemClickListener {
    private final ImageEditingActivity activity;

    FrameItemClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Entry 0 of frameItems is not read here; for any n above 0, the full-resolution drawable
        // of entry n is shown.
        if (position == 0) activity.appliedFrameView.setImageDrawable(null);
        else activity.appliedFrameView.setImageResource(((ThumbItem) activity.frameItems.get(position)).getFullRes());
    }
}
