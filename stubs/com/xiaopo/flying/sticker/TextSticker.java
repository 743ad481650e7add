// Stand-in for the sticker library's text sticker: its text with colour, shadow and typeface.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public class TextSticker {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    int width, height;

    public TextSticker(Context context) {
        mPaint.setTextSize(32 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        mText = text;
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
    }

    public void setShadowLayer(float radius, float dx, float dy, int color) {
        mPaint.setShadowLayer(radius, dx, dy, color);
    }

    public void setTypeface(Typeface typeface) {
        mPaint.setTypeface(typeface);
    }

    /** Sizes the sticker to fit its text. */
    public void resizeText() {
        width = (int) mPaint.measureText(mText);
        height = (int) mPaint.getFontSpacing();
    }

    void draw(Canvas canvas, float left, float top) {
        canvas.drawText(mText, left, top - mPaint.ascent(), mPaint);
    }
}
