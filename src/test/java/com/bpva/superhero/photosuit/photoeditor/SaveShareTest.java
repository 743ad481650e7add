package com.bpva.superhero.photosuit.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import lanbera.Share_Activity;
import lanbera.SuitEdit_Activity;
import util.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

    @Before
    public void mountStorage() {
        Flow.forget();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void endScreens() {
        Flow.destroyAll();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        Flow.idle();
    }

    /** Saves from the editor with suit p; returns the Share_Activity intent it opened. */
    private static Intent save(SuitEdit_Activity editor) {
        editor.findViewById(R.id.saveLayout).performClick();
        Flow.idle();
        return Flow.next(editor);
    }

    private static void assertColorNear(int expected, int actual) {
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 24
                && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }

    @Test
    public void saveWritesPhotoAndFrameAsAJpegAndOpensShare() {
        SuitEdit_Activity editor = Flow.editor(10);
        Intent share = save(editor);
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(Share_Activity.class.getName(), share.getComponent().getClassName());
        assertEquals("SuitEdit_Activity", share.getStringExtra("activity"));
        File saved = new File(share.getStringExtra("uri"));
        assertEquals(FileUtil.getNewFile(editor, MainActivity.FolderName).getParent(), saved.getParent());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);

        View stickers = editor.findViewById(R.id.overlay_img);
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        int w = stickers.getWidth(), h = stickers.getHeight();
        assertEquals(w, jpeg.getWidth());
        // The photo (40x40, centred) shows its top-left quarter; the suit's torso covers the bottom.
        float scale = Math.min(w, h) / 40f;
        assertColorNear(Flow.photo().getPixel(10, 10), jpeg.getPixel(Math.round((w - 40 * scale) / 2 + 10 * scale), Math.round((h - 40 * scale) / 2 + 10 * scale)));
        Bitmap suit = BitmapFactory.decodeResource(editor.getResources(), classes.DrawableClass.superhero_img[10]);
        assertColorNear(suit.getPixel(45, 115), jpeg.getPixel(w / 2, h - 4));
    }

    @Test
    public void saveWithoutAPhotoAsksToGoBack() {
        MainActivity.mBitmapGalleryORCamera = null;
        SuitEdit_Activity editor = Flow.start(SuitEdit_Activity.class, new Intent().putExtra("position", 0));
        assertNull(save(editor));
        assertEquals("Please Go Back and Select Picture From Gallery", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeASaveAndJustLeavesAfterIt() {
        SuitEdit_Activity editor = Flow.editor(0);
        editor.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure! You want to cancel without saving?", shadowOf(dialog).getMessage().toString());
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());

        SuitEdit_Activity saving = Flow.editor(0);
        save(saving);
        ShadowAlertDialog.reset();
        saving.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(saving.isFinishing());
    }

    private static Share_Activity share(String path, String from) {
        return Flow.start(Share_Activity.class, new Intent().putExtra("uri", path).putExtra("activity", from));
    }

    private static String savedImage() {
        return save(Flow.editor(0)).getStringExtra("uri");
    }

    @Test
    public void shareShowsTheImageAndSendsItToOneAppOrAChooser() throws Exception {
        Share_Activity share = share(savedImage(), "SuitEdit_Activity");
        ImageView shown = share.findViewById(R.id.savedImg);
        for (int i = 0; i < 100 && shown.getDrawable() == null; i++) {
            Thread.sleep(50);
            Flow.idle();
        }
        assertNotNull(shown.getDrawable());

        share.findViewById(R.id.facebookLayout).performClick();
        assertEquals("Not Installed", ShadowToast.getTextOfLatestToast());
        assertNull(Flow.next(share));

        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Send");
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("image/*");
        shadowOf(share.getPackageManager()).addActivityIfNotPresent(whatsapp);
        shadowOf(share.getPackageManager()).addIntentFilterForActivity(whatsapp, send);
        share.findViewById(R.id.whtsappLayout).performClick();
        Intent sent = Flow.next(share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(share.getPackageName()));
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.bpva.superhero.photosuit.photoeditor.myfileprovider", stream.getAuthority());

        ComponentName chooser = new ComponentName("android", "android.Chooser");
        shadowOf(share.getPackageManager()).addActivityIfNotPresent(chooser);
        shadowOf(share.getPackageManager()).addIntentFilterForActivity(chooser, new IntentFilter(Intent.ACTION_CHOOSER) {{
            addCategory(Intent.CATEGORY_DEFAULT);
        }});
        share.findViewById(R.id.moreLayout).performClick();
        Intent more = Flow.next(share);
        assertEquals(Intent.ACTION_CHOOSER, more.getAction());
        assertTrue((more.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri moreStream = ((Intent) more.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.bpva.superhero.photosuit.photoeditor.myfileprovider", moreStream.getAuthority());
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    private static Dialog rateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((AnimationDrawable) dialog.findViewById(R.id.star_img).getBackground()).isRunning());
        return dialog;
    }

    @Test
    public void homeOnTheFirstVisitAsksToRateAndNotNowWaitsSevenVisits() {
        Share_Activity share = share("/none.jpg", "SuitEdit_Activity");
        share.findViewById(R.id.homebtn_img).performClick();
        Flow.idle();
        rateDialog().findViewById(R.id.not_now).performClick();
        assertEquals(7, prefs("dialoglimit_dialogPref").getInt("dialoglimit_rateus", 0));
        assertEquals(0, prefs("rateus_dialogPref").getInt("dialog_rateus", -1));
        Intent home = Flow.next(share);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(share.isFinishing());

        Share_Activity again = share("/none.jpg", "SuitEdit_Activity");
        ShadowDialog.reset();
        again.findViewById(R.id.homebtn_img).performClick();
        Flow.idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), Flow.next(again).getComponent().getClassName());
    }

    @Test
    public void backOnTheRateVisitOffersTheMarketAndYesWaitsFifteenVisits() {
        Share_Activity share = share("/none.jpg", "SuitEdit_Activity");
        share.onBackPressed();
        rateDialog().findViewById(R.id.yes).performClick();
        Intent market = Flow.next(share);
        assertEquals(Uri.parse("market://details?id=" + share.getPackageName()), market.getData());
        assertEquals(15, prefs("dialoglimit_dialogPref").getInt("dialoglimit_rateus", 0));
        assertEquals(0, prefs("rateus_dialogPref").getInt("dialog_rateus", -1));

        Share_Activity again = share("/none.jpg", "SuitEdit_Activity");
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void myWorkListsTheSavedImageAndDeleteRemovesIt() {
        String path = savedImage();
        MainActivity main = Flow.start(MainActivity.class, null);
        main.findViewById(R.id.mywork_btn).performClick();
        MyWork_Activity work = Flow.start(MyWork_Activity.class, Flow.next(main));
        RecyclerView list = work.findViewById(R.id.mywork_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        Flow.tap(list, 0, R.id.imageview);
        Intent open = Flow.next(work);
        assertEquals(path, open.getStringExtra("uri"));

        Share_Activity share = Flow.start(Share_Activity.class, open);
        View delete = share.findViewById(R.id.deletebtn_img);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        Flow.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete this image?", shadowOf(dialog).getMessage().toString());
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(new File(path).exists());
        delete.performClick();
        Flow.idle();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(new File(path).exists());
        Intent back = Flow.next(share);
        assertEquals(MyWork_Activity.class.getName(), back.getComponent().getClassName());
        MyWork_Activity refreshed = Flow.start(MyWork_Activity.class, back);
        assertEquals(0, ((RecyclerView) refreshed.findViewById(R.id.mywork_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void shareFromTheEditorHidesDelete() {
        assertEquals(View.GONE, share("/none.jpg", "SuitEdit_Activity").findViewById(R.id.deletebtn_img).getVisibility());
    }
}
