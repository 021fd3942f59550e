// Stand-in for an outside ad SDK (obfuscated com.facebook.ads): never serves an ad.
package com.facebook.ads;

public interface a_2 {
}
