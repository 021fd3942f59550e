/*
 * Adjustment values shared across the whole process in static fields that start at 0.
 */
package com.braleza.instasquare.Views;

public class AdjustValues {
    public static int red, green, blue, brightness, contrast, saturation;
}
