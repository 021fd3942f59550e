// Stand-in for an outside colour picker (obfuscated com.b.a): a list of hue swatches.
package com.b.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import com.b.a.d;
import com.b.a.f;
import java.util.ArrayList;
import java.util.List;

public class b {
    private final Context context;
    private int color, density = 12, mark = Color.WHITE;
    private boolean cancelable = true;
    private d change;
    private a ok;
    private String okText, cancelText;
    private DialogInterface.OnClickListener cancel;

    private b(Context c) {
        context = c;
    }

    public static b a(Context c) {
        return new b(c);
    }

    public b a(int c) {
        color = c;
        return this;
    }

    /**
     * The wheel type is ignored in this stub, which always shows a flat list of hue swatches
     * instead of drawing the picker wheel that the library offers.
     */
    public b a(f type) {
        return this;
    }

    public b b(int n) {
        density = n;
        return this;
    }

    public b a(d l) {
        change = l;
        return this;
    }

    public b a(String text, a l) {
        okText = text;
        ok = l;
        return this;
    }

    public b a(String text, DialogInterface.OnClickListener l) {
        cancelText = text;
        cancel = l;
        return this;
    }

    public b a(boolean c) {
        cancelable = c;
        return this;
    }

    public b c(int c) {
        mark = c;
        return this;
    }

    public AlertDialog a() {
        List<Integer> colors = new ArrayList<>();
        colors.add(color);
        for (int i = 0; i < density; i++) colors.add(Color.HSVToColor(new float[] {i * 360f / density, 1, 1}));
        int[] chosen = {0};
        ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(context, 0, colors) {
            @Override
            public View getView(int p, View v, ViewGroup parent) {
                GradientDrawable g = new GradientDrawable();
                g.setColor(getItem(p));
                if (p == chosen[0]) g.setStroke(8, mark);
                TextView t = new TextView(context);
                t.setHeight(48);
                t.setBackground(g);
                return t;
            }
        };
        return new AlertDialog.Builder(context)
                .setCancelable(cancelable)
                .setSingleChoiceItems(adapter, 0, (dialog, which) -> {
                    chosen[0] = which;
                    adapter.notifyDataSetChanged();
                    if (change != null) change.a(colors.get(which));
                })
                .setPositiveButton(okText, (dialog, which) -> {
                    if (ok != null) ok.a(dialog, colors.get(chosen[0]));
                })
                .setNegativeButton(cancelText, cancel)
                .create();
    }
}
