package com.braleza.instasquare.stickers;

import android.content.Context;

/** A sticker showing a rendered text; the text bitmap is given with setBitmap. */
public class TextStickerView extends StickerView {

    public TextStickerView(Context context) {
        super(context);
    }
}
