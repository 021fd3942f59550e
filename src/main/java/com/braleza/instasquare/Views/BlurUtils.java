/*
 * Blurs a bitmap in plain Java over an ARGB int array. Each pass runs a sliding-window box blur
 * along every row, then down every column, and writes back into the same array. blur turns the
 * radius into a window half-width and repeats the row-and-column pair three times.
 */
package com.braleza.instasquare.Views;

import android.content.Context;
import android.graphics.Bitmap;

public class BlurUtils {

    /**
     * Returns a blurred copy: three box-blur passes each way, which come close to a gaussian of the
     * given radius (up to 25, as RenderScript allowed). A radius below 1 gives a plain copy.
     */
    public static Bitmap blur(Context context, Bitmap image, float radius) {
        int w = image.getWidth(), h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        // The half-width is the capped radius divided by 1.5 and rounded. Radius 10 gives r = 7, a
        // 15-pixel window; radius 0 gives r = 0 and skips the loop.
        int r = Math.round(Math.min(radius, 25f) / 1.5f);
        for (int pass = 0; r > 0 && pass < 3; pass++) {
            boxBlur(pixels, w, h, r, true);
            boxBlur(pixels, w, h, r, false);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    // A running sum over 2r+1 pixels along each row (horizontal) or column, edges repeated.
    private static void boxBlur(int[] pixels, int w, int h, int r, boolean horizontal) {
        // One routine serves both directions: a row is w pixels spaced 1 apart, and a column is h
        // pixels spaced w apart.
        int lines = horizontal ? h : w, length = horizontal ? w : h, step = horizontal ? 1 : w;
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            int start = horizontal ? l * w : l;
            // The line is copied first because results are written back into pixels while later
            // window sums still need the unblurred values.
            for (int i = 0; i < length; i++) line[i] = pixels[start + i * step];
            int[] sum = new int[4];
            // Fills the window around pixel 0; the clamped indexes make edge pixels count several
            // times.
            for (int i = -r; i <= r; i++) add(sum, line[Math.max(0, Math.min(length - 1, i))], 1);
            for (int i = 0; i < length; i++) {
                int n = 2 * r + 1;
                // Integer division truncates each channel average; even a 35-pixel window sums to
                // at most 8925 per channel.
                pixels[start + i * step] = (sum[0] / n) << 24 | (sum[1] / n) << 16 | (sum[2] / n) << 8 | sum[3] / n;
                // Slides the window by adding the pixel entering at i + r + 1 and dropping the one
                // leaving at i − r, both clamped.
                add(sum, line[Math.min(length - 1, i + r + 1)], 1);
                add(sum, line[Math.max(0, i - r)], -1);
            }
        }
    }

    private static void add(int[] sum, int color, int sign) {
        // Alpha uses >>> so that a set top bit gives 0 to 255, not a negative value.
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * (color >> 16 & 0xff);
        sum[2] += sign * (color >> 8 & 0xff);
        sum[3] += sign * (color & 0xff);
    }
}
