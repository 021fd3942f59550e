/*
 * Turns a tapped grid position into an effect key and passes it to activity.effectListener.
 */
package com.braleza.instasquare.Activities;

import android.view.View;
import android.widget.AdapterView;

/** Position 0 is the key "none", position n the key "n". */
class EffectItemClickListener implements AdapterView.OnItemClickListener {
    private final ImageEditingActivity activity;

    EffectItemClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 3 sends "3"; the key is the position itself, not an index into any list.
        activity.effectListener.onEffectSelected(position == 0 ? "none" : String.valueOf(position));
    }
}
