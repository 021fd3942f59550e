package com.braleza.instasquare.data;

public class StickerItem {
    private final int resId;

    public StickerItem(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
