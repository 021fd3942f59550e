// Stand-in for an outside keyboard-visibility helper (obfuscated a.a.a.a).
package a.a.a.a;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class b {
    public static void a(Activity activity, c listener) {
        View content = activity.findViewById(android.R.id.content);
        boolean[] open = {false};
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            View root = content.getRootView();
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            boolean now = root.getHeight() - r.height() > root.getHeight() / 4;
            if (now != open[0]) {
                open[0] = now;
                listener.a(now);
            }
        });
    }
}
