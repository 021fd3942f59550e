// Stand-in for an outside ad SDK (obfuscated com.facebook.ads): never serves an ad.
package com.facebook.ads;

import android.content.Context;

public class o implements a_2 {
    private v listener;

    public o(Context context, String placementId) {
    }

    public void a(v listener) {
        this.listener = listener;
    }

    /**
     * Always reports a no-fill error instead of requesting an ad like the SDK.
     */
    public void a() {
        if (listener != null) listener.a(this, new h("No fill"));
    }

    public boolean b() {
        return false;
    }

    public boolean c() {
        return false;
    }
}
