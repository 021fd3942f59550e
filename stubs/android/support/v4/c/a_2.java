// Stand-in for the support library ContextCompat (obfuscated android.support.v4.c).
package android.support.v4.c;

import android.content.Context;

public class a_2 {
    public static int c(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
