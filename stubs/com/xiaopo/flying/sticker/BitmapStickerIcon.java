// Stand-in for the sticker library's corner icon; icons are not drawn by this stand-in.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {

    public BitmapStickerIcon(Drawable drawable, int position) {
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
    }
}
