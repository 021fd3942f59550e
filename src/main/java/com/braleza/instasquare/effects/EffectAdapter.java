package com.braleza.instasquare.effects;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braleza.instasquare.adapters.ThemeAdapter;

import java.util.ArrayList;

/** Each effect's thumbnail with its name below. */
public class EffectAdapter extends ThemeAdapter {

    public EffectAdapter(Context context, ArrayList items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EffectItem item = (EffectItem) getItem(position);
        Context context = parent.getContext();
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
