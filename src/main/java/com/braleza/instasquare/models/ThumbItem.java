package com.braleza.instasquare.models;

public class ThumbItem {
    private final int thumbRes, fullRes;

    public ThumbItem(int thumbRes, int fullRes) {
        this.thumbRes = thumbRes;
        this.fullRes = fullRes;
    }

    public int getThumbRes() {
        return thumbRes;
    }

    public int getFullRes() {
        return fullRes;
    }
}
