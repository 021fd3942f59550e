/*
 * Sets the background from a tapped theme: the selected photo, either sharp or blurred, or a
 * pattern drawable.
 */
package com.braleza.instasquare.Activities;

import android.view.View;
import android.widget.AdapterView;

import com.braleza.instasquare.Views.BlurUtils;
import com.braleza.instasquare.models.ThumbItem;

/** Position 0 shows the sharp photo, 1 the blurred one, n >= 2 pattern n as background. */
class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    private final ImageEditingActivity activity;

    ThemeItemClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Removes any tint left by ColorPickerOkListener, so a new background starts untinted.
        activity.backgroundImageView.setColorFilter(null);
        if (position == 0) {
            activity.backgroundImageView.setImageBitmap(MainActivity.selectedBitmap);
        } else if (position == 1) {
            // Radius 15 becomes a 21-pixel box window in BlurUtils: 15 / 1.5 = 10, and the window
            // is 2 × 10 + 1.
            activity.backgroundImageView.setImageBitmap(BlurUtils.blur(activity, MainActivity.selectedBitmap, 15f));
        } else {
            // themeItems entries 0 and 1 are not read, because those two backgrounds come from the
            // selected photo.
            activity.backgroundImageView.setImageResource(((ThumbItem) activity.themeItems.get(position)).getFullRes());
        }
    }
}
