// Stand-in for the sticker library's text sticker: its text with colour, shadow and typeface,
// placed, sized and mirrored on its StickerView by a matrix.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

public class TextSticker {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    final Matrix matrix = new Matrix();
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

    /** Where the sticker stands in its view. */
    RectF bounds() {
        RectF bounds = new RectF(0, 0, width, height);
        matrix.mapRect(bounds);
        return bounds;
    }

    void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        canvas.drawText(mText, 0, -mPaint.ascent(), mPaint);
        canvas.restore();
    }
}
