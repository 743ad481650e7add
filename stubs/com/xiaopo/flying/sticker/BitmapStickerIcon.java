// Stand-in for the sticker library: an icon drawn at one corner of the current sticker
// (0 left top, 1 right top, 2 left bottom, 3 right bottom).
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {

    private final Drawable mDrawable;
    private final int mPosition;
    StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int position) {
        mDrawable = drawable;
        mPosition = position;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    float[] center(Sticker sticker) {
        return sticker.mapPoint(mPosition % 2 == 0 ? 0 : sticker.getWidth(), mPosition < 2 ? 0 : sticker.getHeight());
    }

    boolean isHit(Sticker sticker, float x, float y) {
        float[] c = center(sticker);
        return Math.hypot(x - c[0], y - c[1]) <= mDrawable.getIntrinsicWidth() / 2f;
    }

    void draw(Canvas canvas, Sticker sticker) {
        float[] c = center(sticker);
        int r = mDrawable.getIntrinsicWidth() / 2;
        mDrawable.setBounds((int) c[0] - r, (int) c[1] - r, (int) c[0] + r, (int) c[1] + r);
        mDrawable.draw(canvas);
    }
}
