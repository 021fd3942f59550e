// Stand-in for an outside ad SDK (obfuscated com.facebook.ads): never serves an ad.
package com.facebook.ads;

public class k {
    public static final k BANNER_320_50 = new k(320, 50);
    public final int width, height;

    private k(int w, int h) {
        width = w;
        height = h;
    }
}
