package com.braleza.instasquare.data;

import java.util.ArrayList;

/** The stickers picked on the sticker screen, read by the editor when it returns. */
public class StickerSelection {
    public static ArrayList items = new ArrayList();
}
