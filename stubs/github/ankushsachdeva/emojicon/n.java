// Stand-in for an outside emoji keyboard (obfuscated github.ankushsachdeva.emojicon).
package github.ankushsachdeva.emojicon;

import android.view.View;

public interface n {
    void a(View v);
}
