// Stand-in for an outside emoji keyboard (obfuscated github.ankushsachdeva.emojicon).
package github.ankushsachdeva.emojicon;

public interface l {
    void a(int keyboardHeight);

    void b();
}
