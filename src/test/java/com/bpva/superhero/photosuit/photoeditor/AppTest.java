/*
 * Drives the app under Robolectric from an editor opened on suit 4 with the picked photo, checking
 * each screen by what it shows, starts or stores. Tabs are pressed through open, which captures
 * the started-for-result request and starts that screen; answer then hands the finished screen's
 * result back to the editor under the same request. Photo, sticker and saved-file checks compare
 * pixels of rendered views and decoded JPEGs, and shadows supply resource ids, toasts, dialogs and
 * started intents. Each test gets a new editor in openTheEditor, and the screens are torn down
 * through Flow.destroyAll afterwards.
 */
package com.bpva.superhero.photosuit.photoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import classes.DrawableClass;
import lanbera.Share_Activity;
import lanbera.SuitEdit_Activity;
import lanbera.Text_Activity;
import util.FileUtil;

/** What the app does from MainActivity's picked photo and suit 4 on, and its rules. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Package name; the provider authority, the share text and the store link are all checked
     * against it.
     */
    private static final String APP = "com.bpva.superhero.photosuit.photoeditor";
    private SuitEdit_Activity editor;
    /**
     * The screen most recently started by open, whose result answer reads.
     */
    private Activity opened;

    @Before
    public void openTheEditor() {
        // Saving needs mounted external storage, so this is set before the editor is opened.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        editor = Flow.editor(4);
    }

    @After
    public void endTheScreens() {
        Flow.destroyAll();
    }

    private Bitmap shown() {
        // The bitmap behind the photo view; the cast expects a BitmapDrawable there.
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.gallery_img)).getDrawable()).getBitmap();
    }

    private int frame() {
        // The resource id the suit frame's background was made from, compared with entries of
        // DrawableClass.superhero_img.
        return shadowOf(editor.findViewById(R.id.suit_frame).getBackground()).getCreatedFromResId();
    }

    private void press(int id, int times) {
        for (int i = 0; i < times; i++) Flow.click(editor, id);
    }

    private IntentForResult open(int tab, Class<? extends Activity> screen) {
        press(tab, 1);
        // The tab must have started its screen for a result; the captured request is kept so
        // answer can deliver the reply under the same request.
        IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        opened = Flow.start(screen, request.intent);
        return request;
    }

    /** Hands the opened screen's answer back to the editor; returns its result code. */
    private int answer(IntentForResult request) {
        // The opened screen must already be finishing before its result is handed back.
        assertTrue(opened.isFinishing());
        shadowOf(editor).receiveResult(request.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        return shadowOf(opened).getResultCode();
    }

    @Test
    public void pickedPhotoAndTappedSuitOpenTheEditor() {
        assertTrue(shown().sameAs(Flow.photo()));
        assertEquals(DrawableClass.superhero_img[4], frame());
    }

    @Test
    public void frameTabReturnsTheChosenSuitAndTheArrowsGoOnFromItToBothEnds() {
        // Worked path: the thumbnail at 12 sets frame 12. Thirteen left presses reach 0 after 12,
        // and the 13th stays there. Thirty right presses reach 29 after 29, and the last one
        // stays. One left press then gives 28.
        IntentForResult request = open(R.id.frameLayout, SuitSelection_Activity.class);
        Flow.tap(Flow.list(opened), 12, R.id.imageview);
        answer(request);
        assertEquals(DrawableClass.superhero_img[12], frame());
        press(R.id.btn_left, 13);
        assertEquals(DrawableClass.superhero_img[0], frame());
        press(R.id.btn_right, 30);
        assertEquals(DrawableClass.superhero_img[29], frame());
        press(R.id.btn_left, 1);
        assertEquals(DrawableClass.superhero_img[28], frame());
    }

    @Test
    public void effectsRestyleThePhotoAndASecondTapHidesTheList() {
        press(R.id.effectsLayout, 1);
        View panel = editor.findViewById(R.id.card_viewLayout);
        RecyclerView list = editor.findViewById(R.id.recycler_horizontal);
        assertEquals(11, list.getAdapter().getItemCount());
        Bitmap[] styled = new Bitmap[11];
        // Filters are tapped from 10 down to 0, so each new result is checked against every higher
        // index already captured, proving all 11 differ pairwise. Ending on 0 shows that Original
        // gives back the photo itself and does not build on an earlier filter.
        for (int p = 10; p >= 0; p--) {
            Flow.tap(list, p, 0);
            styled[p] = shown();
            for (int q = p + 1; q <= 10; q++) assertFalse(p + " looks like " + q, styled[p].sameAs(styled[q]));
        }
        assertTrue(styled[0].sameAs(Flow.photo()));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Original", ((TextView) row.findViewById(R.id.filterTxt)).getText());
        assertEquals(DrawableClass.effectArr[0], shadowOf(((ImageView) row.findViewById(R.id.filterImageview)).getDrawable()).getCreatedFromResId());
        // The same tab hides the panel when it is shown and shows it again when hidden.
        press(R.id.effectsLayout, 1);
        assertEquals(View.GONE, panel.getVisibility());
        press(R.id.effectsLayout, 1);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    /** The middles of the top quarters. */
    private static int[] top(Bitmap bitmap) {
        // For a 200 by 100 bitmap the samples are (50, 25) and (150, 25).
        int w = bitmap.getWidth(), y = bitmap.getHeight() / 4;
        return new int[]{bitmap.getPixel(w / 4, y), bitmap.getPixel(w * 3 / 4, y)};
    }

    private void assertMirrorOf(Bitmap source) {
        // A left-right mirror swaps the two samples.
        assertArrayEquals(new int[]{top(source)[1], top(source)[0]}, top(shown()));
    }

    @Test
    public void flipMirrorsThePhotoOrTheStyledOneAndTheNextPressRestoresIt() {
        press(R.id.flip_btn, 1);
        assertMirrorOf(Flow.photo());
        press(R.id.flip_btn, 1);
        assertArrayEquals(top(Flow.photo()), top(shown()));
        // Flip acts on whatever is shown: after filter 2 it mirrors the styled image, and after
        // returning to filter 0 it mirrors the photo again.
        press(R.id.effectsLayout, 1);
        RecyclerView list = editor.findViewById(R.id.recycler_horizontal);
        Flow.tap(list, 2, 0);
        Bitmap styled = shown();
        press(R.id.flip_btn, 1);
        assertMirrorOf(styled);
        press(R.id.flip_btn, 1);
        Flow.tap(list, 0, 0);
        press(R.id.flip_btn, 1);
        assertMirrorOf(Flow.photo());
    }

    @Test
    public void dragMovesThePhoto() {
        View photo = editor.findViewById(R.id.gallery_img);
        // Down at (100, 100) and a move to (130, 90) give a translation of (30, -10).
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 130, 90, 0));
        assertEquals(30f, photo.getTranslationX(), 0.01);
        assertEquals(-10f, photo.getTranslationY(), 0.01);
    }

    /**
     * Sets progress from code, so the bar's listener sees fromUser false.
     */
    private void move(int barId, int progress) {
        ((SeekBar) opened.findViewById(barId)).setProgress(progress);
    }

    /**
     * Two typefaces loaded separately are different objects, so they are compared by the width
     * they give the same word.
     */
    private static float width(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        return paint.measureText("Superhero");
    }

    @Test
    public void typedTextWithColourShadowAndFontBecomesAStickerOnThePhoto() {
        IntentForResult request = open(R.id.textLayout, Text_Activity.class);
        assertEquals("TEXT STICKER", ((TextView) ((Text_Activity) opened).getSupportActionBar().getCustomView()).getText());
        ((EditText) opened.findViewById(R.id.typetxt_edt)).setText("Hero");
        TextView preview = opened.findViewById(R.id.preview_);
        assertEquals("Hero", preview.getText().toString());
        // Progress 1 maps to hue 0, red; 241 on the shadow bar maps to hue 240, blue.
        move(R.id.colorpicker_txtbar, 1);
        assertEquals(Color.RED, preview.getCurrentTextColor());
        move(R.id.colorpicker_shadowbar, 241);
        move(R.id.shadowX, 9);
        move(R.id.shadowY, 6);
        assertEquals(9f, preview.getShadowDx(), 0.01);
        // Moving shadowX after shadowY must keep the Y offset, so each offset survives a change of
        // the other.
        move(R.id.shadowX, 4);
        assertEquals(6f, preview.getShadowDy(), 0.01);
        assertEquals(Color.BLUE, preview.getShadowColor());

        // Tab 1 is the fonts page, and the pager must follow the tab selection.
        TabLayout.Tab fontsTab = ((TabLayout) opened.findViewById(R.id.sliding_tabs)).getTabAt(1);
        assertEquals("Fonts", fontsTab.getText());
        fontsTab.select();
        Flow.idle();
        assertEquals(1, ((ViewPager) opened.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView fonts = opened.findViewById(R.id.font_recycler);
        // 40 rows, and row 2 must use fonts/font2.ttf.
        assertEquals(40, fonts.getAdapter().getItemCount());
        Flow.tap(fonts, 2, 0);
        Typeface font2 = Typeface.createFromAsset(opened.getAssets(), "fonts/font2.ttf");
        assertEquals(width(font2), width(preview.getTypeface()), 0.01);

        View stickers = editor.findViewById(R.id.overlay_img);
        Bitmap before = Flow.render(stickers);
        // Done returns RESULT_OK, and the overlay changes once that result reaches the editor.
        Flow.click(opened, R.id.done_textEd);
        assertEquals(Activity.RESULT_OK, answer(request));
        assertFalse(Flow.render(stickers).sameAs(before));
        // The reference sticker has the same text, colour, shadow (radius 1, offset 4 and 6, blue)
        // and font, and it is added to a fresh editor's overlay, so both renders must be
        // pixel-identical.
        TextSticker expected = new TextSticker(editor);
        expected.setText("Hero");
        expected.setTextColor(Color.RED);
        expected.setShadowLayer(1, 4, 6, Color.BLUE);
        expected.setTypeface(font2);
        expected.resizeText();
        StickerView other = Flow.editor(4).findViewById(R.id.overlay_img);
        other.addSticker(expected);
        assertTrue(Flow.render(stickers).sameAs(Flow.render(other)));
    }

    @Test
    public void emptyTextAddsNoSticker() {
        IntentForResult request = open(R.id.textLayout, Text_Activity.class);
        Bitmap before = Flow.render(editor.findViewById(R.id.overlay_img));
        Flow.click(opened, R.id.done_textEd);
        // Done with no text cancels with a toast and leaves the overlay untouched.
        assertEquals(Activity.RESULT_CANCELED, answer(request));
        assertEquals("Please Enter Some Text", ShadowToast.getTextOfLatestToast());
        assertTrue(Flow.render(editor.findViewById(R.id.overlay_img)).sameAs(before));
    }

    /** One finger: lands on the first point, moves through the others and lifts at the last. */
    private static void touch(View view, float... xy) {
        // With points (1,2), (3,4), (5,6), last is 4: the finger lands at (1,2), moves to (3,4)
        // and (5,6), and lifts at (5,6). A single point gives only down and up at that spot. Event
        // times rise, so the moves stay in order.
        int last = xy.length - 2;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i <= last; i += 2) view.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, xy.length, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
        Flow.idle();
    }

    /** The middle of the pixels of the icon's colour in what the view shows; null when none shows. */
    private PointF icon(View view, int drawable) {
        // The icon's colour is taken from its pixel (18, 18).
        int color = BitmapFactory.decodeResource(editor.getResources(), drawable).getPixel(18, 18);
        Bitmap shown = Flow.render(view);
        float x = 0, y = 0, n = 0;
        // Pixels are walked in row order: with width 100, index 250 is (50, 2).
        for (int i = 0; i < shown.getWidth() * shown.getHeight(); i++) {
            if (shown.getPixel(i % shown.getWidth(), i / shown.getWidth()) != color) continue;
            x += i % shown.getWidth();
            y += i / shown.getWidth();
            n++;
        }
        return n == 0 ? null : new PointF(x / n, y / n);
    }

    private static void assertAt(float x, float y, PointF icon) {
        // Centroids are allowed 1.5 pixels of drift.
        assertEquals(x, icon.x, 1.5);
        assertEquals(y, icon.y, 1.5);
    }

    @Test
    public void touchesOnAStickerDragZoomFlipAndDeleteItAndOtherTouchesMoveThePhoto() {
        View photo = editor.findViewById(R.id.gallery_img), stickers = editor.findViewById(R.id.overlay_img);
        Bitmap empty = Flow.render(stickers);
        IntentForResult request = open(R.id.textLayout, Text_Activity.class);
        ((EditText) opened.findViewById(R.id.typetxt_edt)).setText("POW!");
        Flow.click(opened, R.id.done_textEd);
        answer(request);
        // The close icon sits at the top-left and the zoom icon at the bottom-right; the flip icon
        // sits at the top-right, level with close and straight above zoom.
        PointF close = icon(stickers, R.drawable.sticker_ic_close_white_18dp), zoom = icon(stickers, R.drawable.sticker_ic_scale_white_18dp);
        assertAt(zoom.x, close.y, icon(stickers, R.drawable.sticker_ic_flip_white_18dp));
        // w and h span the icon centres; x and y are the sticker's centre, which starts in the
        // middle of the overlay's width.
        float w = zoom.x - close.x, h = zoom.y - close.y, x = close.x + w / 2, y = close.y + h / 2;
        assertEquals(stickers.getWidth() / 2f, x, 1.5);

        // The zoom icon drawn twice as far from the centre doubles the sticker; a drag to the edge stops there.
        touch(stickers, zoom.x, zoom.y, x + w, y + h);
        assertAt(x - w, y - h, icon(stickers, R.drawable.sticker_ic_close_white_18dp));
        // Drags from the centre by (20, 30) and on to the right edge; the sticker stops with its
        // zoom icon at the edge, so close ends 2w left of it and 30 lower.
        touch(stickers, x, y, x + 20, y + 30, stickers.getWidth(), y + 30);
        assertAt(stickers.getWidth() - 2 * w, y - h + 30, close = icon(stickers, R.drawable.sticker_ic_close_white_18dp));
        // Touches on the sticker leave the photo where it was.
        assertEquals(0, photo.getTranslationX() + photo.getTranslationY(), 0);

        // The flip icon mirrors the sticker in place, and again back.
        Bitmap moved = Flow.render(stickers);
        // The flip icon is 2w right of close, right at the view's edge, so the tap lands 5 pixels
        // inside it.
        touch(stickers, close.x + 2 * w - 5, close.y, close.x + 2 * w - 5, close.y);
        assertFalse(Flow.render(stickers).sameAs(moved));
        assertAt(close.x, close.y, icon(stickers, R.drawable.sticker_ic_close_white_18dp));
        touch(stickers, close.x + 2 * w - 5, close.y, close.x + 2 * w - 5, close.y);
        assertTrue(Flow.render(stickers).sameAs(moved));

        // The JPEG holds the sticker's text where it was moved, and no icon at its corner.
        Bitmap jpeg = BitmapFactory.decodeFile(save(editor).getStringExtra("uri"));
        // On the row through the sticker's centre, each pixel the sticker visibly inks (distance
        // 150 or more from the empty overlay) must be closer in the JPEG to the sticker render
        // than to the empty one.
        int row = (int) (close.y + h), inked = 0;
        for (int i = (int) close.x + 2; i < close.x + 2 * w - 2; i++) {
            if (distance(empty.getPixel(i, row), moved.getPixel(i, row)) < 150) continue;
            inked++;
            assertTrue(distance(moved.getPixel(i, row), jpeg.getPixel(i, row)) < distance(empty.getPixel(i, row), jpeg.getPixel(i, row)));
        }
        assertTrue(inked > 0);
        // At the close icon's centre, the JPEG matches the empty overlay.
        assertTrue(near(empty.getPixel((int) close.x, (int) close.y), jpeg.getPixel((int) close.x, (int) close.y)));

        // A touch off the sticker moves the photo; the delete icon removes the sticker, and its place then moves the photo too.
        touch(stickers, 10, 10, 30, 20);
        // A drag from (10, 10) to (30, 20) is off the sticker and moves the photo 20 to the right.
        assertEquals(20f, photo.getTranslationX(), 0.01);
        assertAt(close.x, close.y, icon(stickers, R.drawable.sticker_ic_close_white_18dp));
        // A tap on the close icon deletes the sticker.
        touch(stickers, close.x, close.y, close.x, close.y);
        assertNull(icon(stickers, R.drawable.sticker_ic_close_white_18dp));
        touch(stickers, close.x + w, close.y + h, close.x + w + 10, close.y + h);
        // Translation adds up: 20 from earlier plus this drag of 10.
        assertEquals(30f, photo.getTranslationX(), 0.01);
    }

    private static Intent save(SuitEdit_Activity editor) {
        // Returns the next started intent, the one for the share screen, or null when saving
        // starts nothing.
        Flow.click(editor, R.id.saveLayout);
        return Flow.next(editor);
    }

    private static int distance(int expected, int actual) {
        int distance = 0;
        // Sums the absolute differences of the blue, green and red bytes and ignores alpha:
        // 0xFF102030 against 0xFF112233 gives 3 + 2 + 1 = 6.
        for (int shift = 0; shift < 24; shift += 8) distance += Math.abs((expected >> shift & 255) - (actual >> shift & 255));
        return distance;
    }

    private static boolean near(int expected, int actual) {
        // The tolerance for pixels read back from a saved JPEG.
        return distance(expected, actual) < 48;
    }

    /** Puts an app that takes the action on the device. */
    private static void install(Share_Activity share, String app, IntentFilter filter) {
        ComponentName name = new ComponentName(app, app + ".Main");
        // Implicit activity intents resolve only to filters that have the default category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(share.getPackageManager()).addActivityIfNotPresent(name);
        shadowOf(share.getPackageManager()).addIntentFilterForActivity(name, filter);
    }

    /** The stream's authority and the package that the chooser sends to. */
    private static String sent(Share_Activity share) {
        // The share path starts a chooser whose EXTRA_INTENT holds the actual send; its package is
        // null when no single app was chosen.
        Intent sent = Flow.next(share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(APP));
        return ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority() + " " + sent.getPackage();
    }

    @Test
    public void saveWritesTheJpegAndShareSendsItToOneAppOrAChooser() throws Exception {
        Intent open = save(editor);
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("SuitEdit_Activity", open.getStringExtra("activity"));
        File saved = new File(open.getStringExtra("uri"));
        assertEquals(FileUtil.getNewFile(editor, MainActivity.FolderName).getParent(), saved.getParent());
        // The photo's top-left quarter, and the suit's torso at the bottom.
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        int w = jpeg.getWidth(), h = jpeg.getHeight(), side = Math.min(w, h);
        // The photo's corner pixel lands a quarter of the way into the centred square: for a 400
        // by 300 JPEG, side is 300 and the point is (125, 75).
        assertTrue(near(Flow.photo().getPixel(0, 0), jpeg.getPixel((w - side) / 2 + side / 4, (h - side) / 2 + side / 4)));
        // Pixel (45, 115) of suit 4's drawable is expected 4 rows above the JPEG's bottom centre.
        assertTrue(near(BitmapFactory.decodeResource(editor.getResources(), DrawableClass.superhero_img[4]).getPixel(45, 115), jpeg.getPixel(w / 2, h - 4)));

        Share_Activity share = Flow.start(Share_Activity.class, open);
        ImageView shown = share.findViewById(R.id.savedImg);
        // Waits up to 100 rounds of 50 ms, running queued work each time, for the image to appear.
        for (int i = 0; i < 100 && shown.getDrawable() == null; i++) {
            Thread.sleep(50);
            Flow.idle();
        }
        assertNotNull(shown.getDrawable());
        // With no matching app, Facebook shows a toast and starts nothing.
        Flow.click(share, R.id.facebookLayout);
        assertEquals("Not Installed", ShadowToast.getTextOfLatestToast());
        assertNull(Flow.next(share));
        install(share, "com.whatsapp", new IntentFilter(Intent.ACTION_SEND, "image/*"));
        Flow.click(share, R.id.whtsappLayout);
        assertEquals(APP + ".myfileprovider com.whatsapp", sent(share));
        // The chooser needs an activity for ACTION_CHOOSER to resolve.
        install(share, "android", new IntentFilter(Intent.ACTION_CHOOSER));
        Flow.click(share, R.id.moreLayout);
        // The started intent carries the read grant for the shared content URI.
        assertTrue((shadowOf(share).peekNextStartedActivity().getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(APP + ".myfileprovider null", sent(share));
        // Android 7 already refuses file:// streams.
        int sdk = Build.VERSION.SDK_INT;
        // On API 25 both paths still send through the file provider; SDK_INT is put back in
        // finally so later tests see the real value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            Flow.click(share, R.id.whtsappLayout);
            assertEquals(APP + ".myfileprovider com.whatsapp", sent(share));
            Flow.click(share, R.id.moreLayout);
            assertEquals(APP + ".myfileprovider null", sent(share));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void saveWithoutAPhotoOrAFolderSavesNothing() throws Exception {
        // A file stands where the folder's parent should be, so the folder can't be made.
        File blocker = File.createTempFile("storage", null);
        // Save must then start nothing and say so.
        ShadowEnvironment.setExternalStorageDirectory(new File(blocker, "sd").toPath());
        assertNull(save(editor));
        assertEquals("File not Saved", ShadowToast.getTextOfLatestToast());

        MainActivity.mBitmapGalleryORCamera = null;
        // Without a picked photo, a fresh editor on suit 0 refuses to save.
        assertNull(save(Flow.start(SuitEdit_Activity.class, new Intent().putExtra("position", 0))));
        assertEquals("Please Go Back and Select Picture From Gallery", ShadowToast.getTextOfLatestToast());
    }

    private static void press(int button) {
        // Clicks that button of the latest alert dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        Flow.idle();
    }

    @Test
    public void backAsksBeforeASaveAndJustLeavesAfterIt() {
        editor.onBackPressed();
        assertEquals("Are you sure! You want to cancel without saving?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // No keeps the editor open and closes the dialog; yes finishes the editor.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing() || editor.isFinishing());
        editor.onBackPressed();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());

        SuitEdit_Activity saving = Flow.editor(0);
        save(saving);
        // Reset so the earlier dialog is not mistaken for a new one.
        ShadowAlertDialog.reset();
        saving.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(saving.isFinishing());
    }

    private static Share_Activity share() {
        // The path need not exist, because these tests only use the home and back buttons.
        return Flow.start(Share_Activity.class, new Intent().putExtra("uri", "/none.jpg").putExtra("activity", "SuitEdit_Activity"));
    }

    /** Taps not_now or yes in the rate-us dialog; returns the visit limit then. */
    private static int rate(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's star animation must already be running when it shows.
        assertTrue(((AnimationDrawable) dialog.findViewById(R.id.star_img).getBackground()).isRunning());
        dialog.findViewById(button).performClick();
        // Either button stores 0 under dialog_rateus.
        assertEquals(0, dialog.getContext().getSharedPreferences("rateus_dialogPref", 0).getInt("dialog_rateus", -1));
        return dialog.getContext().getSharedPreferences("dialoglimit_dialogPref", 0).getInt("dialoglimit_rateus", 0);
    }

    @Test
    public void homeOnTheFirstVisitAsksToRateAndNotNowWaitsSevenVisits() {
        Share_Activity share = share();
        Flow.click(share, R.id.homebtn_img);
        // Not now stores a limit of 7, then home opens MainActivity and finishes the share screen;
        // the next visit shows no dialog.
        assertEquals(7, rate(R.id.not_now));
        assertEquals(MainActivity.class.getName(), Flow.next(share).getComponent().getClassName());
        assertTrue(share.isFinishing());
        ShadowDialog.reset();
        share = share();
        Flow.click(share, R.id.homebtn_img);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), Flow.next(share).getComponent().getClassName());
    }

    @Test
    public void backOnTheRateVisitOffersTheMarketAndYesWaitsFifteenVisits() {
        Share_Activity share = share();
        share.onBackPressed();
        // Yes stores 15 and opens the app's store page; the next back just finishes.
        assertEquals(15, rate(R.id.yes));
        assertEquals("market://details?id=" + APP, Flow.next(share).getDataString());
        share = share();
        share.onBackPressed();
        assertTrue(share.isFinishing());
    }

    @Test
    public void myWorkListsTheSavedImageAndDeleteRemovesIt() {
        String path = save(editor).getStringExtra("uri");
        MainActivity main = Flow.start(MainActivity.class, null);
        Flow.click(main, R.id.mywork_btn);
        MyWork_Activity work = Flow.start(MyWork_Activity.class, Flow.next(main));
        // The just-saved file is the only one, so it is row 0.
        Flow.tap(Flow.list(work), 0, R.id.imageview);
        Share_Activity share = Flow.start(Share_Activity.class, Flow.next(work));
        // When opened from MyWork_Activity, the share screen shows a delete button.
        assertTrue(share.findViewById(R.id.deletebtn_img).isShown());
        Flow.click(share, R.id.deletebtn_img);
        assertEquals("Do you want to delete this image?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(new File(path).exists());
        Flow.click(share, R.id.deletebtn_img);
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(new File(path).exists());
        // A new MyWork_Activity, started from the share screen's next intent, lists nothing once
        // the file is gone.
        work = Flow.start(MyWork_Activity.class, Flow.next(share));
        assertEquals(0, Flow.list(work).getAdapter().getItemCount());
    }
}
