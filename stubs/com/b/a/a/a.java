// Stand-in for an outside colour picker (obfuscated com.b.a): a list of hue swatches.
package com.b.a.a;

import android.content.DialogInterface;

public interface a {
    void a(DialogInterface dialog, int color);
}
