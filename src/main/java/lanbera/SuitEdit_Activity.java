/*
 * Lets the user place a photo behind a selectable suit frame, restyle or mirror it, add text
 * stickers, and save the result before moving on to a share screen. onCreate reads the source
 * bitmap from MainActivity's static field and the frame index from the launching intent. Every
 * bottom button is routed through onClick, and picks from the horizontal effect list arrive
 * through onRecyclerItemClickListner. Text and frame choices are made in other activities started
 * for a result, and their results are applied in onActivityResult. The intent field is shared:
 * each path that launches something sets it first, and an animation or ad callback starts it
 * later.
 */
package lanbera;

import adapter.MyAdapter_H;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import classes.DrawableClass;

import com.bpva.superhero.photosuit.photoeditor.MainActivity;
import com.bpva.superhero.photosuit.photoeditor.R;
import com.bpva.superhero.photosuit.photoeditor.SuitSelection_Activity;
import com.brouding.simpledialog.SimpleDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;
import com.thuytrinh.android.collageviews.MultiTouchListener;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;

import interfaces.onRecyclerViewItemClickListener;

import it.chengdazhi.styleimageview.Styler;

import java.io.File;
import java.util.Arrays;

import util.FileUtil;

public class SuitEdit_Activity extends Activity implements View.OnClickListener, onRecyclerViewItemClickListener {
    /**
     * Rebuilt each time the effects button is pressed, and only ever holds the effect list
     * adapter.
     */
    private RecyclerView.Adapter adapter;
    private StickerView stickerView;
    private ImageView suit_frame, gallery_img, left_btn, right_btn, flip_btn;
    /**
     * Index into DrawableClass.superhero_img for the frame being shown. It is set from intent
     * extras, from the frame picker's result and by the left and right buttons, which keep it
     * inside the array bounds.
     */
    private int imagePosition;
    private LinearLayout textLayout, card_viewLayout, effectsLayout, frameLayout, saveLayout;
    private TextSticker textSticker;
    private SlideUp slideUp;
    /**
     * Target of the next navigation. Whichever path runs last sets it, and the interstitial close
     * callback and the animation callbacks start whatever it holds at that moment.
     */
    private Intent intent;
    private InterstitialAd mInterstitialAd;
    /**
     * Id of the last toolbar button that opened the slide-up panel. It starts at 0, and only the
     * effects button ever writes it.
     */
    private int sameViewClick;
    private RecyclerView recyclerView;
    private Bitmap mBitmap;
    /**
     * Unstyled source image. Every effect and every non-effect flip starts from it, so results
     * never build on an earlier edit.
     */
    private Bitmap home_bit;
    private Bitmap filterBitmap;
    /**
     * Last mirrored or unmirrored copy made by the flip button. The bitmap it held before is
     * dropped without being recycled.
     */
    private Bitmap rotatedBitmap;
    /**
     * Always true here, so comparing slideUp.isVisible() against it is the same as testing
     * visibility directly.
     */
    boolean isTrue = true;
    /**
     * Request codes that onActivityResult uses to tell the text editor's result from the frame
     * picker's result.
     */
    private int textReturn = 3;
    private int frameReturn = 5;
    private boolean isflipped = false;
    /**
     * When true, the flip button works from temp_effect_bitmap. When false, it works from
     * home_bit. Effect 0 sets it false and every other effect sets it true.
     */
    private boolean effectCase = false;
    /**
     * When true, the next flip press mirrors the image. When false, the next press shows the image
     * unmirrored again. Each press toggles it.
     */
    private boolean flipcase = true;
    private Bitmap temp_effect_bitmap;
    /**
     * Static, so it is shared by every instance and outlives the activity. It decides whether back
     * press shows the warning dialog. Saving clears it, and onDestroy sets it back to true.
     */
    private static boolean isShowWarningDialogue = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags must be set before setContentView, because a title feature cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.frame_layout);

        // Ads are set up before the views are looked up. The interstitial listener set up here
        // needs the intent field only later, when an ad closes.
        InitializeAds();

        textLayout = findViewById(R.id.textLayout);
        stickerView = findViewById(R.id.overlay_img);
        frameLayout = findViewById(R.id.frameLayout);
        saveLayout = findViewById(R.id.saveLayout);
        effectsLayout = findViewById(R.id.effectsLayout);
        recyclerView = findViewById(R.id.recycler_horizontal);
        card_viewLayout = findViewById(R.id.card_viewLayout);
        gallery_img = findViewById(R.id.gallery_img);
        suit_frame = findViewById(R.id.suit_frame);
        left_btn = findViewById(R.id.btn_left);
        right_btn = findViewById(R.id.btn_right);
        flip_btn = findViewById(R.id.flip_btn);

        saveLayout.setOnClickListener(this);
        textLayout.setOnClickListener(this);
        frameLayout.setOnClickListener(this);
        card_viewLayout.setOnClickListener(this);
        effectsLayout.setOnClickListener(this);
        left_btn.setOnClickListener(this);
        right_btn.setOnClickListener(this);
        flip_btn.setOnClickListener(this);

        // The source image is passed between activities through a static field, not through the
        // intent. If it is null, the view stays empty and the multi-touch listener below is not
        // attached.
        home_bit = MainActivity.mBitmapGalleryORCamera;
        gallery_img.setImageBitmap(home_bit);

        slideUp = new SlideUpBuilder(card_viewLayout)
                .build();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        if (MainActivity.mBitmapGalleryORCamera != null) {
            gallery_img.setImageBitmap(MainActivity.mBitmapGalleryORCamera);
            // Lets the user drag, scale and rotate the photo under the frame with gestures.
            gallery_img.setOnTouchListener(new MultiTouchListener());
        }

        // The launching intent must carry an int "position" that is a valid index into
        // DrawableClass.superhero_img. Otherwise the lookup below fails.
        Bundle extras = getIntent().getExtras();
        imagePosition = extras.getInt("position");
        suit_frame.setBackgroundResource(DrawableClass.superhero_img[imagePosition]);

        // Must run after stickerView has been found, because it sets icons and flags on that view.
        setStickerViewIcons();

    }

    /**
     * Loads a banner that is made visible only once it has loaded, initialises the ads SDK and
     * prepares an interstitial. When the interstitial closes, a fresh ad is requested first, and
     * then the pending intent is started, so the user reaches the next screen only after
     * dismissing the ad.
     */
    private void InitializeAds() {

        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        MobileAds.initialize(this, getResources().getString(R.string.App_ID));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_ID));
        requestAd();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestAd();
                startActivity(intent);
            }
        });
    }

    /**
     * Requests an interstitial only when none is loaded and none is in flight, so calling this
     * repeatedly never queues duplicate loads.
     */
    private void requestAd() {
        if (!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            Log.e("clickCounter", "AdRequested");
        }
    }

    /**
     * If an ad is ready, it is shown, and navigation waits for onAdClosed. Otherwise, a new ad is
     * requested for next time and the pending intent starts at once, so the user is never blocked
     * by a missing ad.
     */
    private void showInterstitialAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        } else {
            requestAd();
            startActivity(intent);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == textReturn && resultCode == RESULT_OK) {
            try {
                // Copies text, colour, shadow and typeface from the preview view into a new
                // sticker. If any step throws, for example because the preview view is gone, the
                // user sees a toast and no sticker is added.
                textSticker = new TextSticker(this);
                textSticker.setText(Text_Activity.preview_txt.getText().toString());
                textSticker.setTextColor(Text_Activity.preview_txt.getCurrentTextColor());

                textSticker.setShadowLayer(Text_Activity.preview_txt.getShadowRadius(), Text_Activity.preview_txt.getShadowDx()
                        , Text_Activity.preview_txt.getShadowDy(), Text_Activity.preview_txt.getShadowColor());

                textSticker.setTypeface(Text_Activity.preview_txt.getTypeface());
                // Fits the sticker's bounds to its text before it is added, so the new sticker
                // does not start with the wrong size.
                textSticker.resizeText();
                stickerView.addSticker(textSticker);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Failed To Draw TextSticker,Please try again", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == frameReturn && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            // The picked index replaces the current one, so the left and right buttons continue
            // stepping from the new frame.
            imagePosition = extras.getInt("position");
            suit_frame.setBackgroundResource(DrawableClass.superhero_img[imagePosition]);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRecyclerItemClickListner(View v, int position) {

        // Every effect restyles home_bit, the original, never the currently shown image, so
        // effects replace each other instead of stacking. The result shows unmirrored, so the
        // next flip press mirrors it.
        flipcase = true;
        switch (position) {

            case 0:

                try {
                    // Only this effect leaves effectCase false, so after picking it the flip
                    // button mirrors home_bit, not this styled result.
                    effectCase = false;
                    temp_effect_bitmap = Styler.addStyleToBitmap(this, home_bit, -1, 0, 1, 1);
                    gallery_img.setImageBitmap(temp_effect_bitmap);
                } catch (Exception e) {
                    Log.e("NullAtStyler", e.getMessage());
                    Toast.makeText(getApplicationContext(), "Something went wrong! try again", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;

            case 1:
                try {
                    effectCase = true;
                    temp_effect_bitmap = Styler.addStyleToBitmap(this, home_bit, 4, 0, 1, 1);
                    gallery_img.setImageBitmap(temp_effect_bitmap);
                } catch (Exception e) {
                    Log.e("NullAtStyler", e.getMessage());
                    Toast.makeText(getApplicationContext(), "Something went wrong! try again", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;

            case 2:
                try {
                    effectCase = true;
                    temp_effect_bitmap = Styler.addStyleToBitmap(this, home_bit, 1, 0, 1, 1);
                    gallery_img.setImageBitmap(temp_effect_bitmap);
                } catch (Exception e) {
                    Log.e("NullAtStyler", e.getMessage());
                    Toast.makeText(getApplicationContext(), "Something went wrong! try again", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;

            case 3:
                try {
                    effectCase = true;
                    temp_effect_bitmap = Styler.addStyleToBitmap(this, home_bit, 5, 0, 1, 1);
                    gallery_img.setImageBitmap(temp_effect_bitmap);
                } catch (Exception e) {
                    Log.e("NullAtStyler", e.getMessage());
                    Toast.makeText(getApplicationContext(), "Something went wrong! try again", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;

            case 4:
                try {
                    effectCase = true;
                    temp_effect_bitmap = Styler.addStyleToBitmap(this, home_bit, 6, 0, 1, 1);
                    gallery_img.setImageBitmap(temp_effect_bitmap);
                } catch (Exception e) {
                    Log.e("NullAtStyler", e.getMessage());
                    Toast.makeText(getApplicationContext(), "Something went wrong! try again", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;

            case 5:
                try {
                    effectCase = true;
                    temp_effect_bitmap = Styler.addStyleToBitmap(this, home_bit, 0, 0, 1, 1);
                    gallery_img.setImageBitmap(temp_effect_bitmap);
                } catch (Exception e) {
                    Log.e("NullAtStyler", e.getMessage());
                    Toast.makeText(getApplicationContext(), "Something went wrong! try again", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;

            case 6:
                try {
                    effectCase = true;
                    temp_effect_bitmap = Styler.addStyleToBitmap(this, home_bit, 7, 0, 1, 1);
                    gallery_img.setImageBitmap(temp_effect_bitmap);
                } catch (Exception e) {
                    Log.e("NullAtStyler", e.getMessage());
                    Toast.makeText(getApplicationContext(), "Something went wrong! try again", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;

            case 7:
                try {
                    effectCase = true;
                    temp_effect_bitmap = Styler.addStyleToBitmap(this, home_bit, 9, 0, 1, 1);
                    gallery_img.setImageBitmap(temp_effect_bitmap);
                } catch (Exception e) {
                    Log.e("NullAtStyler", e.getMessage());
                    Toast.makeText(getApplicationContext(), "Something went wrong! try again", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;

            case 8:
                try {
                    effectCase = true;
                    temp_effect_bitmap = Styler.addStyleToBitmap(this, home_bit, 8, 0, 1, 1);
                    gallery_img.setImageBitmap(temp_effect_bitmap);
                } catch (Exception e) {
                    Log.e("NullAtStyler", e.getMessage());
                    Toast.makeText(getApplicationContext(), "Something went wrong! try again", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;

            case 9:
                try {
                    effectCase = true;
                    temp_effect_bitmap = Styler.addStyleToBitmap(this, home_bit, 3, 0, 1, 1);
                    gallery_img.setImageBitmap(temp_effect_bitmap);
                } catch (Exception e) {
                    Log.e("NullAtStyler", e.getMessage());
                    Toast.makeText(getApplicationContext(), "Something went wrong! try again", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;

            case 10:
                try {
                    effectCase = true;
                    temp_effect_bitmap = Styler.addStyleToBitmap(this, home_bit, 2, 0, 1, 1);
                    gallery_img.setImageBitmap(temp_effect_bitmap);
                } catch (Exception e) {
                    Log.e("NullAtStyler", e.getMessage());
                    Toast.makeText(getApplicationContext(), "Something went wrong! try again", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }

    private void setStickerViewIcons() {
        // Each icon is tied to an event: delete removes the touched sticker, zoom scales it and
        // flip mirrors it. The second constructor argument is the icon's position setting in the
        // sticker library.
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 0);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        stickerView.setBackgroundColor(Color.WHITE);
        // Leaves stickers editable by touch, and keeps them constrained to the view's bounds.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
    }

    /**
     * Writes the sticker view's current content to a new file. It then prepares the share intent
     * with the file's absolute path and the caller's name, and moves on once a short animation
     * ends. If no file can be created, the user gets a toast and nothing else happens.
     */
    private void saveBitmap() {

        File file = FileUtil.getNewFile(this, MainActivity.FolderName);

        if (file != null) {
            stickerView.save(file);
            intent = new Intent(this, Share_Activity.class);
            intent.putExtra("uri", file.getAbsolutePath());
            intent.putExtra("activity", "SuitEdit_Activity");

            Toast.makeText(getApplicationContext(), "Saved Successfully", Toast.LENGTH_SHORT).show();
            YoYo.with(Techniques.Tada)
                    .duration(200)
                    .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Clearing the static flag here means that returning from the share
                            // screen and pressing back leaves without the unsaved-work warning.
                            isShowWarningDialogue = false;
                            try {
                                showInterstitialAd();
                            } catch (Exception e) {
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .playOn(saveLayout);


        } else {
            Toast.makeText(this, "File not Saved", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Each case handles one toolbar button. Launching cases wait for a short bounce animation
        // to end before starting the next activity, so the tap feedback is seen first.
        switch (v.getId()) {
            case R.id.effectsLayout:
                adapter = new MyAdapter_H(this, DrawableClass.effectArr, this);
                recyclerView.setAdapter(adapter);

                // On the first press, sameViewClick is 0 and the else branch runs, so the panel is
                // hidden and then shown. Because only this case writes sameViewClick, every later
                // press takes this branch and toggles the panel.
                if (sameViewClick == R.id.effectsLayout) {
                    if (slideUp.isVisible() == isTrue) {
                        slideUp.hide();
                    } else {
                        slideUp.show();
                    }
                    sameViewClick = R.id.effectsLayout;
                } else {
                    slideUp.hide();
                    slideUp.show();
                    sameViewClick = R.id.effectsLayout;
                }
                YoYo.with(Techniques.Tada)
                        .duration(200)
                        .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(effectsLayout);
                break;

            case R.id.flip_btn:
                // Does nothing until a source image exists. Both branches scale the source to the
                // view's current width and height before transforming it, so the new bitmap
                // matches the view size. For a 400×600 view, the source is resized to 400×600 and
                // then mirrored about the vertical axis.
                if (MainActivity.mBitmapGalleryORCamera != null) {

                    if (flipcase) {
                        flipcase = false;
                        if (effectCase) {
                            Matrix m = new Matrix();
                            // A scale of -1 on x mirrors the image left to right.
                            m.preScale(-1, 1);
                            if (temp_effect_bitmap != null) {
                                Bitmap scaled = Bitmap.createScaledBitmap(temp_effect_bitmap, gallery_img.getWidth(), gallery_img.getHeight(), true);
                                rotatedBitmap = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), m, true);
                                gallery_img.setImageBitmap(rotatedBitmap);
                            }
                        } else {
                            Matrix m = new Matrix();
                            m.preScale(-1, 1);
                            if (home_bit != null) {
                                Bitmap scaled = Bitmap.createScaledBitmap(home_bit, gallery_img.getWidth(), gallery_img.getHeight(), true);
                                rotatedBitmap = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), m, true);
                                gallery_img.setImageBitmap(rotatedBitmap);
                            }
                        }
                    } else {
                        // Builds an unmirrored copy from the source again instead of flipping the
                        // mirrored bitmap back. The +1 scale leaves the pixels in place, so the
                        // image shown matches the source at view size.
                        flipcase = true;

                        if (effectCase) {

                            Matrix m = new Matrix();
                            m.preScale(+1, 1);

                            if (temp_effect_bitmap != null) {
                                Bitmap scaled = Bitmap.createScaledBitmap(temp_effect_bitmap, gallery_img.getWidth(), gallery_img.getHeight(), true);
                                rotatedBitmap = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), m, true);
                                gallery_img.setImageBitmap(rotatedBitmap);
                            }
                        } else {
                            Matrix m = new Matrix();
                            m.preScale(+1, 1);
                            if (home_bit != null) {
                                Bitmap scaled = Bitmap.createScaledBitmap(home_bit, gallery_img.getWidth(), gallery_img.getHeight(), true);
                                rotatedBitmap = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), m, true);
                                gallery_img.setImageBitmap(rotatedBitmap);
                            }
                        }
                    }
                }
                break;

            case R.id.btn_left:

                // Steps back one frame. At index 0 the value drops to -1, fails the check and is
                // restored to 0, so the first frame stays shown.
                imagePosition--;
                if (imagePosition > -1) {
                    suit_frame.setBackgroundResource(DrawableClass.superhero_img[imagePosition]);
                } else {
                    imagePosition++;
                }
                break;

            case R.id.btn_right:
                // Steps forward one frame. At the last index the value reaches the array length,
                // fails the check and is moved back, so the last frame stays shown.
                imagePosition++;
                if (imagePosition < DrawableClass.superhero_img.length) {
                    suit_frame.setBackgroundResource(DrawableClass.superhero_img[imagePosition]);
                } else {
                    imagePosition--;
                }
                break;

            case R.id.saveLayout:
                // The panel is hidden first so that it does not cover the stickers being saved.
                slideUp.hide();
                if (MainActivity.mBitmapGalleryORCamera != null) {
                    saveBitmap();
                } else {
                    Toast.makeText(getApplicationContext(), "Please Go Back and Select Picture From Gallery", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.frameLayout:

                slideUp.hide();
                // This static flag is set before the picker is started, so the picker reads it
                // when it opens. The picker's reply comes back to onActivityResult under
                // frameReturn.
                SuitSelection_Activity.startActivityForResult = true;
                intent = new Intent(SuitEdit_Activity.this, SuitSelection_Activity.class);
                YoYo.with(Techniques.Tada)
                        .duration(200)
                        .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                startActivityForResult(intent, frameReturn);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .playOn(frameLayout);

                break;

            case R.id.textLayout:
                // The text editor opens after a 50 ms animation. The text it produces is picked up
                // in onActivityResult under textReturn.
                intent = new Intent(this, Text_Activity.class);
                YoYo.with(Techniques.Tada)
                        .duration(50)
                        .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                startActivityForResult(intent, textReturn);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .playOn(textLayout);

                break;

        }
    }

    /**
     * Builds an android.resource URI string from this app's package name and a drawable or raw
     * resource id.
     */
    private String resourceIdToUri(int resourceId) {
        return Uri.parse("android.resource://" + getPackageName() + "/" + resourceId).toString();
    }

    /**
     * Background filter job. It copies the static source image as a mutable RGB_565 bitmap, runs
     * PhotoProcessing.filterPhoto with the type passed as the first parameter, and hands the
     * result to the UI thread. If an exception occurs while copying or filtering, it returns null.
     */
    private final class ProcessingImage extends AsyncTask<Integer, Void, Bitmap> {

        private Dialog dialog;
        private Bitmap srcBitmap;

        @Override
        protected Bitmap doInBackground(Integer... params) {

            int type = params[0];
            // Recycles any earlier copy held by this task before a new one is made. This matters
            // only if the same task object runs doInBackground more than once.
            if (srcBitmap != null && !srcBitmap.isRecycled()) {
                srcBitmap.recycle();
            }
            if (MainActivity.mBitmapGalleryORCamera != null) {
                try {
                    this.srcBitmap = Bitmap.createBitmap(MainActivity.mBitmapGalleryORCamera.copy(Bitmap.Config.RGB_565, true));

                    if (srcBitmap != null) {
                        srcBitmap = PhotoProcessing.filterPhoto(srcBitmap, type);
                    }

                } catch (Exception e) {

                    srcBitmap = null;
                    return srcBitmap;
                }
            }
            return PhotoProcessing.filterPhoto(srcBitmap, type);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        protected void onCancelled(Bitmap result) {
            super.onCancelled(result);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            // A null result, from a failed or missing source image, leaves the displayed image
            // unchanged.
            if (result == null) {
                return;
            }
            // Keeps at most one filtered bitmap alive. The previous one is recycled before it is
            // replaced and shown.
            if (filterBitmap != null && !filterBitmap.isRecycled()) {
                filterBitmap.recycle();
            }
            filterBitmap = result;
            gallery_img.setImageBitmap(filterBitmap);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog is created and given a title here, but this method does not show it.
            dialog = new ProgressDialog(SuitEdit_Activity.this);
            dialog.setTitle("loading...");
        }
    }

    @Override
    public void onBackPressed() {
       // Until a save has cleared the static flag, pressing back asks for confirmation instead of
       // leaving.
       if (isShowWarningDialogue){
           showDialogOnBackpress();
       }else {
           super.onBackPressed();
       }
    }

    @Override
    protected void onDestroy() {
        // The flag is static, so it is reset here so that the next editor instance warns again.
        isShowWarningDialogue = true;
        super.onDestroy();
    }

    private void showDialogOnBackpress() {
        // Confirming finishes the activity and throws away unsaved edits. Cancelling only closes
        // the dialog and keeps the editor open.
        new SimpleDialog
                .Builder(this)
                .setTitle("Warning !")
                .setContent("Are you sure! You want to cancel without saving?", Gravity.LEFT)
                .setBtnConfirmText("Check!")
                .setBtnConfirmTextColor("#de413e")
                .setBtnCancelText("Cancel")
                .setBtnCancelTextColor("#de413e")
                .setCancelable(true)
                .setBtnConfirmText("Yes")
                .onConfirm(new SimpleDialog.BtnCallback() {
                    @Override
                    public void onClick(SimpleDialog dialog, SimpleDialog.BtnAction action) {
                        finish();
                    }
                })
                .setBtnCancelText("No", false)
                .onCancel(new SimpleDialog.BtnCallback() {
                    @Override
                    public void onClick(SimpleDialog dialog, SimpleDialog.BtnAction action) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

}
