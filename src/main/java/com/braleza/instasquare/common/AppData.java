package com.braleza.instasquare.common;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class AppData {
    public static ArrayList temperatureColors = new ArrayList();
    public static String folderName = "SquarePhotos";
    public static String savedImagePath;
    public static Bitmap savedBitmap;
}
