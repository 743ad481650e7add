package com.bpva.superhero.photosuit.photoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import classes.DrawableClass;
import it.chengdazhi.styleimageview.Styler;
import lanbera.SuitEdit_Activity;

@RunWith(RobolectricTestRunner.class)
public class PhotoAndSuitTest {

    private static Bitmap shown(Activity editor) {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.gallery_img)).getDrawable()).getBitmap();
    }

    private static int frame(Activity editor) {
        return shadowOf(((ImageView) editor.findViewById(R.id.suit_frame)).getBackground()).getCreatedFromResId();
    }

    private static void click(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) activity.findViewById(id).performClick();
        Flow.idle();
    }

    @Test
    public void pickedPhotoAndTappedSuitOpenTheEditor() {
        SuitEdit_Activity editor = Flow.editor(4);
        assertTrue(shown(editor).sameAs(Flow.photo()));
        assertEquals(DrawableClass.superhero_img[4], frame(editor));
    }

    @Test
    public void frameTabReturnsTheChosenSuitAndTheArrowsGoOnFromIt() {
        SuitEdit_Activity editor = Flow.editor(4);
        click(editor, R.id.frameLayout, 1);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        SuitSelection_Activity selection = Flow.start(SuitSelection_Activity.class, request.intent);
        Flow.tap(selection.findViewById(R.id.suit_recycler), 12, R.id.imageview);
        assertTrue(selection.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(selection).getResultCode());
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(selection).getResultIntent());
        assertEquals(DrawableClass.superhero_img[12], frame(editor));
        click(editor, R.id.btn_right, 1);
        assertEquals(DrawableClass.superhero_img[13], frame(editor));
    }

    @Test
    public void arrowsStepThroughTheFramesAndStopAtBothEnds() {
        SuitEdit_Activity editor = Flow.editor(0);
        click(editor, R.id.btn_left, 1);
        assertEquals(DrawableClass.superhero_img[0], frame(editor));
        click(editor, R.id.btn_right, 29);
        assertEquals(DrawableClass.superhero_img[29], frame(editor));
        click(editor, R.id.btn_right, 1);
        assertEquals(DrawableClass.superhero_img[29], frame(editor));
        click(editor, R.id.btn_left, 1);
        assertEquals(DrawableClass.superhero_img[28], frame(editor));
    }

    @Test
    public void effectsRestyleThePhotoAndASecondTapHidesTheList() {
        SuitEdit_Activity editor = Flow.editor(0);
        click(editor, R.id.effectsLayout, 1);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.card_viewLayout).getVisibility());
        RecyclerView list = editor.findViewById(R.id.recycler_horizontal);
        assertEquals(11, list.getAdapter().getItemCount());
        String[] names = editor.getResources().getStringArray(R.array.flitersnew);
        Bitmap[] styled = new Bitmap[11];
        for (int p = 10; p >= 0; p--) {
            Flow.tap(list, p, 0);
            View row = list.findViewHolderForAdapterPosition(p).itemView;
            assertEquals(names[p], ((TextView) row.findViewById(R.id.filterTxt)).getText().toString());
            assertEquals(DrawableClass.effectArr[p], shadowOf(((ImageView) row.findViewById(R.id.filterImageview)).getDrawable()).getCreatedFromResId());
            styled[p] = shown(editor);
        }
        assertTrue(styled[0].sameAs(Flow.photo()));
        for (int p = 1; p <= 10; p++) {
            for (int q = 0; q < p; q++) assertFalse(p + " looks like " + q, styled[p].sameAs(styled[q]));
        }
        click(editor, R.id.effectsLayout, 1);
        assertEquals(View.GONE, editor.findViewById(R.id.card_viewLayout).getVisibility());
        click(editor, R.id.effectsLayout, 1);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.card_viewLayout).getVisibility());
    }

    /** The colour shown at the middle of the top-left quarter, and at the top-right one. */
    private static int[] topCorners(Bitmap bitmap) {
        return new int[]{bitmap.getPixel(bitmap.getWidth() / 4, bitmap.getHeight() / 4),
                bitmap.getPixel(bitmap.getWidth() * 3 / 4, bitmap.getHeight() / 4)};
    }

    private static void assertMirror(Bitmap source, Bitmap shown) {
        int[] expected = topCorners(source), actual = topCorners(shown);
        assertEquals(expected[1], actual[0]);
        assertEquals(expected[0], actual[1]);
    }

    @Test
    public void flipMirrorsThePhotoAndTheNextPressRestoresIt() {
        SuitEdit_Activity editor = Flow.editor(0);
        click(editor, R.id.flip_btn, 1);
        assertMirror(Flow.photo(), shown(editor));
        click(editor, R.id.flip_btn, 1);
        assertArrayEquals(topCorners(Flow.photo()), topCorners(shown(editor)));
    }

    @Test
    public void flipAfterAnEffectMirrorsTheStyledPhotoAndAfterEffectZeroTheOriginal() {
        SuitEdit_Activity editor = Flow.editor(0);
        click(editor, R.id.effectsLayout, 1);
        RecyclerView list = editor.findViewById(R.id.recycler_horizontal);
        Flow.tap(list, 2, 0);
        click(editor, R.id.flip_btn, 1);
        assertMirror(Styler.addStyleToBitmap(editor, Flow.photo(), 1, 0, 1, 1), shown(editor));
        click(editor, R.id.flip_btn, 1);
        Flow.tap(list, 0, 0);
        click(editor, R.id.flip_btn, 1);
        assertMirror(Flow.photo(), shown(editor));
    }

    @Test
    public void dragMovesThePhoto() {
        SuitEdit_Activity editor = Flow.editor(0);
        View photo = editor.findViewById(R.id.gallery_img);
        long t = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 130, 90, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 130, 90, 0));
        assertEquals(30f, photo.getTranslationX(), 0.01);
        assertEquals(-10f, photo.getTranslationY(), 0.01);
    }
}
