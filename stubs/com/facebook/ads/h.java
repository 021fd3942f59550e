// Stand-in for an outside ad SDK (obfuscated com.facebook.ads): never serves an ad.
package com.facebook.ads;

public class h {
    public final String message;

    public h(String message) {
        this.message = message;
    }
}
