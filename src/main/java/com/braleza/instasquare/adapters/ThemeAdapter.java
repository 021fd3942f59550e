package com.braleza.instasquare.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.braleza.instasquare.models.ThumbItem;

import java.util.ArrayList;

/** Shows each ThumbItem's thumbnail. */
public class ThemeAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList items;

    public ThemeAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView thumb = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        thumb.setPadding(6, 6, 6, 6);
        thumb.setImageResource(((ThumbItem) items.get(position)).getThumbRes());
        return thumb;
    }
}
