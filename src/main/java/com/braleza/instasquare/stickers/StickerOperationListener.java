package com.braleza.instasquare.stickers;

public interface StickerOperationListener {
    void clearEditing();
}
