package com.braleza.instasquare.effects;

public class EffectItem {
    private final String name;
    private final int thumbRes;

    public EffectItem(String name, int thumbRes) {
        this.name = name;
        this.thumbRes = thumbRes;
    }

    public String getName() {
        return name;
    }

    public int getThumbRes() {
        return thumbRes;
    }
}
