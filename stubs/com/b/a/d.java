// Stand-in for an outside colour picker (obfuscated com.b.a): a list of hue swatches.
package com.b.a;

public interface d {
    void a(int color);
}
