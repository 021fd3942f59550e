// Stand-in for an outside ad SDK (obfuscated com.facebook.ads): never serves an ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class l extends View implements a_2 {
    public l(Context context, String placementId, k size) {
        super(context);
    }

    /**
     * Loading does nothing here, unlike the SDK's banner, which requests an ad.
     */
    public void a() {
    }

    @Override
    protected void onMeasure(int w, int h) {
        setMeasuredDimension(0, 0);
    }
}
