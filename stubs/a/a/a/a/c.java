// Stand-in for an outside keyboard-visibility helper (obfuscated a.a.a.a).
package a.a.a.a;

public interface c {
    void a(boolean isOpen);
}
