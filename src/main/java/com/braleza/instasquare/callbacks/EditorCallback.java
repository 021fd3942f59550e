package com.braleza.instasquare.callbacks;

public interface EditorCallback {
    void onEffectSelected(String key);
}
