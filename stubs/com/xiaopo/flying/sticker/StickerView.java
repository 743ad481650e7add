// Stand-in for the sticker library's view: a FrameLayout that draws its children, then its
// stickers, and the icons of the current sticker while unlocked. A touch on a sticker drags it, a
// touch on an icon runs the icon's event; save(File) writes the picture without icons as a JPEG.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    private final List<Sticker> mStickers = new ArrayList<>();
    private List<BitmapStickerIcon> mIcons = new ArrayList<>();
    private Sticker mCurrentSticker;
    private BitmapStickerIcon mCurrentIcon;
    private boolean mLocked, mConstrained, mSaving;
    private float mLastX, mLastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        mIcons = icons;
    }

    public void setLocked(boolean locked) {
        mLocked = locked;
    }

    public void setConstrained(boolean constrained) {
        mConstrained = constrained;
    }

    /** Adds the sticker at the centre of the view and makes it the current one. */
    public void addSticker(Sticker sticker) {
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        mStickers.add(sticker);
        mCurrentSticker = sticker;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return mCurrentSticker;
    }

    public void remove(Sticker sticker) {
        mStickers.remove(sticker);
        if (mCurrentSticker == sticker) mCurrentSticker = null;
        invalidate();
    }

    void flipCurrentSticker() {
        if (mCurrentSticker == null) return;
        mCurrentSticker.matrix.preScale(-1, 1, mCurrentSticker.getWidth() / 2f, mCurrentSticker.getHeight() / 2f);
        invalidate();
    }

    /** Scales the current sticker by how much farther the finger is from its centre than before. */
    void zoomCurrentSticker(MotionEvent event) {
        if (mCurrentSticker == null) return;
        float[] c = mCurrentSticker.mapPoint(mCurrentSticker.getWidth() / 2f, mCurrentSticker.getHeight() / 2f);
        double before = Math.hypot(mLastX - c[0], mLastY - c[1]);
        if (before > 0) {
            float scale = (float) (Math.hypot(event.getX() - c[0], event.getY() - c[1]) / before);
            mCurrentSticker.matrix.postScale(scale, scale, c[0], c[1]);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : mStickers) {
            sticker.draw(canvas);
        }
        if (mCurrentSticker != null && !mLocked && !mSaving) {
            for (BitmapStickerIcon icon : mIcons) {
                icon.draw(canvas, mCurrentSticker);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !mLocked && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (findIcon(event.getX(), event.getY()) != null || findSticker(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLocked) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrentIcon = findIcon(event.getX(), event.getY());
                if (mCurrentIcon != null) {
                    mCurrentIcon.iconEvent.onActionDown(this, event);
                } else {
                    mCurrentSticker = findSticker(event.getX(), event.getY());
                    if (mCurrentSticker == null) return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentIcon != null) {
                    mCurrentIcon.iconEvent.onActionMove(this, event);
                } else if (mCurrentSticker != null) {
                    move(event.getX() - mLastX, event.getY() - mLastY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mCurrentIcon != null) mCurrentIcon.iconEvent.onActionUp(this, event);
                mCurrentIcon = null;
                break;
        }
        mLastX = event.getX();
        mLastY = event.getY();
        invalidate();
        return true;
    }

    private void move(float dx, float dy) {
        mCurrentSticker.matrix.postTranslate(dx, dy);
        if (mConstrained) {
            // Keeps the sticker's centre inside the view.
            float[] c = mCurrentSticker.mapPoint(mCurrentSticker.getWidth() / 2f, mCurrentSticker.getHeight() / 2f);
            mCurrentSticker.matrix.postTranslate(Math.max(0, Math.min(getWidth(), c[0])) - c[0],
                    Math.max(0, Math.min(getHeight(), c[1])) - c[1]);
        }
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (mCurrentSticker == null) return null;
        for (BitmapStickerIcon icon : mIcons) {
            if (icon.isHit(mCurrentSticker, x, y)) return icon;
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = mStickers.size() - 1; i >= 0; i--) {
            if (mStickers.get(i).contains(x, y)) return mStickers.get(i);
        }
        return null;
    }

    /** Writes what the view shows, photo, frame and stickers, without icons, as a JPEG. */
    public void save(File file) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mSaving = true;
        draw(new Canvas(bitmap));
        mSaving = false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            throw new IllegalStateException("Could not save " + file, e);
        }
    }
}
