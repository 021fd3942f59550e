package com.braleza.instasquare.effects;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Colour-matrix effects on the photo view. Filters 1 to 14 follow the effect list after
 * "Original": grey, sepia, akkao, old, moon, blue, charm, happy, candy, smoky, green, toon,
 * moonrise, midnight.
 */
public class Effects {

    private static void apply(ImageView view, float... m) {
        view.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(m)));
    }

    private static void apply(ImageView view, ColorMatrix m) {
        view.setColorFilter(new ColorMatrixColorFilter(m));
    }

    // Saturation s, then each channel scaled and offset (0..255).
    private static ColorMatrix tone(float s, float r, float g, float b, float offset) {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(s);
        ColorMatrix scale = new ColorMatrix(new float[]{r, 0, 0, 0, offset, 0, g, 0, 0, offset, 0, 0, b, 0, offset, 0, 0, 0, 1, 0});
        m.postConcat(scale);
        return m;
    }

    public static void applyNone(ImageView view) {
        view.clearColorFilter();
    }

    public static void applyFilter1(ImageView view) {
        apply(view, tone(0, 1, 1, 1, 0));
    }

    public static void applyFilter2(ImageView view) {
        apply(view, tone(0, 1.07f, 0.74f, 0.43f, 0));
    }

    public static void applyFilter3(ImageView view) {
        apply(view, tone(1.3f, 1.1f, 1, 0.8f, 10));
    }

    public static void applyFilter4(ImageView view) {
        apply(view, tone(0.4f, 1, 0.9f, 0.7f, 20));
    }

    public static void applyFilter5(ImageView view) {
        apply(view, tone(0, 0.9f, 0.95f, 1.1f, -10));
    }

    public static void applyFilter6(ImageView view) {
        apply(view, tone(1, 0.7f, 0.85f, 1.3f, 0));
    }

    public static void applyFilter7(ImageView view) {
        apply(view, tone(1.1f, 1.15f, 0.95f, 1.05f, 15));
    }

    public static void applyFilter8(ImageView view) {
        apply(view, tone(1.5f, 1.1f, 1.1f, 0.9f, 20));
    }

    public static void applyFilter9(ImageView view) {
        apply(view, tone(1.4f, 1.2f, 0.9f, 1.15f, 10));
    }

    public static void applyFilter10(ImageView view) {
        apply(view, tone(0.3f, 0.9f, 0.9f, 0.9f, 30));
    }

    public static void applyFilter11(ImageView view) {
        apply(view, tone(1, 0.8f, 1.25f, 0.8f, 0));
    }

    public static void applyFilter12(ImageView view) {
        apply(view, tone(2, 1.3f, 1.3f, 1.3f, -40));
    }

    public static void applyFilter13(ImageView view) {
        apply(view, tone(0.8f, 1.2f, 0.9f, 1.1f, -5));
    }

    public static void applyFilter14(ImageView view) {
        apply(view, tone(0.6f, 0.6f, 0.7f, 1.1f, -20));
    }

    public static void applyFilter15(ImageView view) {
        apply(view, -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0);
    }

    public static void applyFilter16(ImageView view) {
        apply(view, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0);
    }

    public static void applyFilter17(ImageView view) {
        apply(view, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0);
    }

    public static void applyFilter18(ImageView view) {
        apply(view, tone(1, 1.4f, 1.4f, 1.4f, 0));
    }

    public static void applyFilter19(ImageView view) {
        apply(view, tone(1, 0.6f, 0.6f, 0.6f, 0));
    }

    public static void applyFilter20(ImageView view) {
        apply(view, tone(0, 1.2f, 1, 1.2f, 0));
    }

    public static void applyFilter21(ImageView view) {
        apply(view, tone(0, 0.6f, 1.1f, 0.8f, 30));
    }

    public static void applyFilter22(ImageView view) {
        apply(view, tone(1.2f, 1.3f, 1.05f, 0.75f, 0));
    }
}
