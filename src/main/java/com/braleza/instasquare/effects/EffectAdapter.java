package com.braleza.instasquare.effects;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/** Each effect's thumbnail with its name below. */
public class EffectAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList items;

    public EffectAdapter(Context context, ArrayList items) {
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
        EffectItem item = (EffectItem) items.get(position);
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(6, 6, 6, 6);
        ImageView thumb = new ImageView(context);
        thumb.setImageResource(item.getThumbRes());
        TextView name = new TextView(context);
        name.setText(item.getName());
        name.setTextColor(Color.WHITE);
        cell.addView(thumb);
        cell.addView(name);
        return cell;
    }
}
