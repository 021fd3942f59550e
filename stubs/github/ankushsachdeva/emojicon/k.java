// Stand-in for an outside emoji keyboard (obfuscated github.ankushsachdeva.emojicon).
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class k extends PopupWindow {
    /**
     * This stub offers only these twelve emoji on one grid, unlike the library's popup, which
     * pages through many emoji in categories.
     */
    private static final String[] EMOJI = {"😀", "😂", "😍", "😎", "😢", "😡", "👍", "🙏", "🎉", "❤", "🔥", "⭐"};
    private final View root;
    private l kb;
    private m emoji;
    private n del;
    private boolean open;

    public k(View rootView, Context context) {
        super(context);
        root = rootView;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GridView grid = new GridView(context);
        grid.setNumColumns(6);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, EMOJI));
        grid.setOnItemClickListener((parent, v, i, id) -> {
            if (emoji != null) emoji.a(EMOJI[i]);
        });
        TextView back = new TextView(context);
        back.setText("Delete");
        back.setOnClickListener(v -> {
            if (del != null) del.a(v);
        });
        box.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        box.addView(back);
        setContentView(box);
        setWidth(-1);
        setHeight(250);
        setFocusable(false);
    }

    public void d() {
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int h = root.getRootView().getHeight() - r.bottom;
            if (h > 100) {
                setHeight(h);
                if (!open && kb != null) kb.a(h);
                open = true;
            } else if (open) {
                open = false;
                if (kb != null) kb.b();
            }
        });
    }

    public void e() {
        showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    public void a(l listener) {
        kb = listener;
    }

    public void a(m listener) {
        emoji = listener;
    }

    public void a(n listener) {
        del = listener;
    }
}
