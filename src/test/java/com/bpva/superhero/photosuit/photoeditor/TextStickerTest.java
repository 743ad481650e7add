package com.bpva.superhero.photosuit.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import lanbera.SuitEdit_Activity;
import lanbera.Text_Activity;

@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {

    private SuitEdit_Activity editor = Flow.editor(0);
    private ShadowActivity.IntentForResult request;

    private Text_Activity openTextTab() {
        editor.findViewById(R.id.textLayout).performClick();
        Flow.idle();
        request = shadowOf(editor).getNextStartedActivityForResult();
        return Flow.start(Text_Activity.class, request.intent);
    }

    private static void move(Activity activity, int barId, int progress) {
        ((SeekBar) activity.findViewById(barId)).setProgress(progress);
    }

    private static float width(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        return paint.measureText("Superhero");
    }

    private static Bitmap drawn(TextSticker sticker, StickerView view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void typedTextWithColourShadowAndFontBecomesAStickerOnThePhoto() {
        Text_Activity text = openTextTab();
        TextView title = text.getSupportActionBar().getCustomView().findViewById(R.id.tvTitle);
        assertEquals("TEXT STICKER", title.getText().toString());
        ((EditText) text.findViewById(R.id.typetxt_edt)).setText("Hero");
        TextView preview = text.findViewById(R.id.preview_);
        assertEquals("Hero", preview.getText().toString());

        move(text, R.id.colorpicker_txtbar, 255);
        assertEquals(Color.RED, preview.getCurrentTextColor());
        move(text, R.id.colorpicker_shadowbar, 5 * 255);
        move(text, R.id.shadowX, 4);
        move(text, R.id.shadowY, 6);

        TabLayout tabs = text.findViewById(R.id.sliding_tabs);
        assertEquals("Colors", tabs.getTabAt(0).getText().toString());
        assertEquals("Fonts", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        Flow.idle();
        assertEquals(1, ((ViewPager) text.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView fonts = text.findViewById(R.id.font_recycler);
        assertEquals(40, fonts.getAdapter().getItemCount());
        Flow.tap(fonts, 2, 0);
        Typeface font2 = Typeface.createFromAsset(text.getAssets(), "fonts/font2.ttf");
        assertEquals(width(font2), width(preview.getTypeface()), 0.01);
        assertNotEquals(width(Typeface.createFromAsset(text.getAssets(), "fonts/font0.ttf")), width(font2), 0.01);

        text.findViewById(R.id.done_textEd).performClick();
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(text).getResultIntent());

        StickerView stickers = editor.findViewById(R.id.overlay_img);
        TextSticker added = (TextSticker) stickers.getCurrentSticker();
        TextSticker expected = new TextSticker(editor);
        expected.setText("Hero");
        expected.setTextColor(Color.RED);
        expected.setShadowLayer(1, 4, 6, Color.BLUE);
        expected.setTypeface(font2);
        expected.resizeText();
        stickers.addSticker(expected);
        Bitmap drawn = drawn(added, stickers);
        assertTrue(drawn.sameAs(drawn(expected, stickers)));
        assertFalse(drawn.sameAs(Bitmap.createBitmap(drawn.getWidth(), drawn.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void shadowBarsKeepTheOtherOffsetAndTheChosenColour() {
        Text_Activity text = openTextTab();
        TextView preview = text.findViewById(R.id.preview_);
        move(text, R.id.colorpicker_shadowbar, 5 * 255);
        move(text, R.id.shadowX, 4);
        move(text, R.id.shadowY, 6);
        move(text, R.id.shadowX, 9);
        assertEquals(9f, preview.getShadowDx(), 0.01);
        assertEquals(6f, preview.getShadowDy(), 0.01);
        assertEquals(Color.BLUE, preview.getShadowColor());
        move(text, R.id.colorpicker_shadowbar, 0);
        assertEquals(Color.BLACK, preview.getShadowColor());
        assertEquals(9f, preview.getShadowDx(), 0.01);
        move(text, R.id.colorpicker_shadowbar, 7 * 255);
        assertEquals(Color.WHITE, preview.getShadowColor());
    }

    @Test
    public void emptyTextAddsNoSticker() {
        Text_Activity text = openTextTab();
        text.findViewById(R.id.done_textEd).performClick();
        assertEquals("Please Enter Some Text", ShadowToast.getTextOfLatestToast());
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(text).getResultCode());
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_CANCELED, shadowOf(text).getResultIntent());
        assertNull(((StickerView) editor.findViewById(R.id.overlay_img)).getCurrentSticker());
    }
}
