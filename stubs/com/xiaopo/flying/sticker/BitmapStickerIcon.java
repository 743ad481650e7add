// Stand-in for the sticker library's corner icon: its drawable, drawn at the corner of the current
// sticker that its position names (0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom).
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.RectF;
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

    private RectF area(TextSticker sticker) {
        RectF bounds = sticker.bounds();
        float x = mPosition % 2 == 0 ? bounds.left : bounds.right, y = mPosition < 2 ? bounds.top : bounds.bottom;
        float r = mDrawable.getIntrinsicWidth() / 2f;
        return new RectF(x - r, y - r, x + r, y + r);
    }

    boolean isHit(TextSticker sticker, float x, float y) {
        return area(sticker).contains(x, y);
    }

    void draw(Canvas canvas, TextSticker sticker) {
        RectF area = area(sticker);
        mDrawable.setBounds((int) area.left, (int) area.top, (int) area.right, (int) area.bottom);
        mDrawable.draw(canvas);
    }
}
