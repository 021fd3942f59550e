package com.braleza.instasquare.adapters;

import android.content.Context;

import java.util.ArrayList;

/** Shows each frame's thumbnail, as the theme list does. */
public class FrameAdapter extends ThemeAdapter {

    public FrameAdapter(Context context, ArrayList items) {
        super(context, items);
    }
}
