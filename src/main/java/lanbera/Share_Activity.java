/*
 * Shows a saved image full-screen under a banner ad and lets the user share it to one named app or
 * any app, delete it, or go home. onCreate reads the image path and the caller's name from the
 * launching intent, loads the image and bumps a visit counter kept in shared preferences. All taps
 * go through onClick, which plays a short shake on the tapped view; delete and home act only once
 * that animation ends. Leaving through home or back compares the visit count with a stored limit
 * and shows a rate prompt once the count has reached it. The prompt's buttons then reset the count
 * and raise the limit.
 */
package lanbera;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.bpva.superhero.photosuit.photoeditor.MainActivity;
import com.bpva.superhero.photosuit.photoeditor.MyWork_Activity;
import com.bpva.superhero.photosuit.photoeditor.R;
import com.brouding.simpledialog.SimpleDialog;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

/**
 * Serves as the click listener for all six buttons, so onClick tells them apart by view id.
 */
public class Share_Activity extends Activity implements View.OnClickListener {

    private ImageView imageView;
    private LinearLayout facebook, whatsapp, twitter, more;
    private ImageView homebtn_img, deletebtn_img;
    /**
     * File-system path of the image, taken from the "uri" extra; display, both share paths and
     * deletion all use it.
     */
    private String imagePath;
    /**
     * Name of the calling screen from the "activity" extra; only the value MyWork_Activity enables
     * deletion.
     */
    private String isCreation;

    //share url
    private String URLshare = "https://play.google.com/store/apps/details?id=";

    private Bitmap mbitmap;

    //FileProvider
    private static final String SHARED_PROVIDER_AUTHORITY = "com.bpva.superhero.photosuit.photoeditor.myfileprovider";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise the platform throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//will hide the title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//full screen
        setContentView(R.layout.share_activity);

        //for google admob
        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // setVisibility(VISIBLE) is called only from onAdLoaded, so a failed ad load never makes
        // the banner visible from this code.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);

            }
        });


        imageView = findViewById(R.id.savedImg);
        facebook = findViewById(R.id.facebookLayout);
        whatsapp = findViewById(R.id.whtsappLayout);
        twitter = findViewById(R.id.twitterLayout);
        more = findViewById(R.id.moreLayout);
        homebtn_img = findViewById(R.id.homebtn_img);
        deletebtn_img = findViewById(R.id.deletebtn_img);

        facebook.setOnClickListener(this);
        whatsapp.setOnClickListener(this);
        twitter.setOnClickListener(this);
        more.setOnClickListener(this);
        homebtn_img.setOnClickListener(this);
        deletebtn_img.setOnClickListener(this);

        // The launching intent must carry both extras: getExtras() returns null when the intent
        // has none, and a missing "activity" string makes the equals check below throw.
        imagePath = getIntent().getExtras().getString("uri");
        isCreation = getIntent().getExtras().getString("activity");

        // Deletion is offered only when opened from the saved-works screen; other callers leave
        // the button as the layout sets it.
        if (isCreation.equals("MyWork_Activity")) {
            deletebtn_img.setVisibility(View.VISIBLE);
        }
        Log.e("imagePath", "" + imagePath);
        // Glide loads the path asynchronously off the main thread and fills the view when decoding
        // finishes.
        Glide.with(getApplicationContext())
                .load(imagePath)
                .into(imageView);


        //Count visits of this screen for the RateUs dialog
        int count = getPrefForRateus_Dialog("dialog_rateus");
        // This runs on every onCreate, so a configuration change that recreates the activity also
        // counts as a visit.
        count = count + 1;
        savePrefForRateus_Dialog(count);

    }


    @Override
    public void onClick(final View v) {
        switch (v.getId()) {

            case R.id.deletebtn_img:

                // The delete confirmation opens from onAnimationEnd, only after the 200 ms shake
                // has finished.
                YoYo.with(Techniques.Tada)
                        .duration(200)
                        .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                showDialog();
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        })
                        .playOn(deletebtn_img);

                break;

            case R.id.facebookLayout:

                // The share starts before the shake, so the chooser opens while the button is
                // still animating.
                shareImage("com.facebook.katana");


                YoYo.with(Techniques.Tada)
                        .duration(200)
                        .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(facebook);

                break;
            case R.id.whtsappLayout:
                shareImage("com.whatsapp");

                YoYo.with(Techniques.Tada)
                        .duration(200)
                        .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(whatsapp);
                break;
            case R.id.twitterLayout:
                shareImage("com.twitter.android");

                YoYo.with(Techniques.Tada)
                        .duration(200)
                        .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(twitter);
                break;
            case R.id.moreLayout:

                // Unlike the three app buttons, this opens the system share sheet without a target
                // package.
                shareCompat();
                YoYo.with(Techniques.Tada)
                        .duration(200)
                        .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(more);


                break;
            case R.id.homebtn_img:
                YoYo.with(Techniques.Tada)
                        .duration(200)
                        .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {

                                // The prompt appears once the count reaches the limit. For
                                // example, with the default limit of 1, the first visit shows
                                // it. After "not now", the count is 0 and the limit is 7, so it
                                // shows again on the seventh later visit.
                                if (getPrefForRateus_Dialog("dialog_rateus") >= getPref_Dialoglimit("dialoglimit_rateus"))
                                    showRateus_Dialog(v);
                                else {
                                    // Below the limit it returns to the main screen. CLEAR_TOP
                                    // drops any activities above an existing MainActivity in the
                                    // task, and finish() removes this one.
                                    Intent in = new Intent(Share_Activity.this, MainActivity.class);
                                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(in);
                                    finish();
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        })
                        .playOn(homebtn_img);

                break;
        }


    }

    //Intent for sharing to specific application
    private void shareImage(String packageName) {

        // setPackage limits resolution to the given app, so resolveActivity returns null when that
        // app is absent and only a toast appears.
        File mediaFile = new File(imagePath);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The shared text is a store link built from the URL prefix plus this app's own package
        // id.
        shareIntent.putExtra(Intent.EXTRA_TEXT, URLshare + getPackageName());
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + imagePath));
        //sharing a file
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match the provider declared for this app, and the file must lie
            // under that provider's configured paths, or getUriForFile throws
            // IllegalArgumentException.
            shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, FileProvider.getUriForFile(Share_Activity.this, SHARED_PROVIDER_AUTHORITY, mediaFile));
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + imagePath));
        }
        shareIntent.setType("image/*");
        shareIntent.setPackage(packageName);


        if (shareIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(shareIntent, "Choose Your choice"));
        } else {
            Toast.makeText(getApplicationContext(), "Not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    public void shareCompat() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Uri uri = FileProvider.getUriForFile(this, SHARED_PROVIDER_AUTHORITY, new File(imagePath));

            Intent shareIntent = ShareCompat.IntentBuilder.from(this)
                    .setType("image/*")
                    .setText(URLshare + getPackageName())
                    .addStream(uri)
                    .createChooserIntent();
            // This grants the receiving app read access to the content URI. setFlags replaces
            // every flag already set on the chooser intent rather than adding to them.
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // When nothing can handle the intent, the method does nothing and shows no message.
            if (shareIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(shareIntent);
            }
        } else {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, URLshare + getPackageName());
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + imagePath));
            shareIntent.setType("image/*");
            if (shareIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(shareIntent, "Choose Your choice"));
            }
        }


    }

    /**
     * The screen changes only if the file exists and delete() returns true; otherwise the user
     * stays here silently.
     */
    public void delete_image(String uri) {
        File fdelete = new File(uri);
        if (fdelete.exists()) {
            if (fdelete.delete()) {
                // Asks the media scanner to rescan the removed path so gallery listings drop the
                // entry, then returns to the saved-works screen with this activity finished.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(uri))));
                Intent intent = new Intent(this,MyWork_Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    }

    // Rate US Dialog funtionality
    private void savePrefForRateus_Dialog(int value) {
        // This always writes key "dialog_rateus" in file "rateus_dialogPref", and commit()
        // finishes the write before returning.
        SharedPreferences pref = getSharedPreferences("rateus_dialogPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("dialog_rateus", value);
        editor.commit();
    }

    /**
     * Returns 0 when nothing was stored, so a fresh install starts counting from zero.
     */
    private int getPrefForRateus_Dialog(String key) {
        SharedPreferences pref =
                getSharedPreferences("rateus_dialogPref", MODE_PRIVATE);
        return pref.getInt(key, 0);
    }

    private void savePref_Dialoglimit(int value) {
        // The limit lives in its own preference file, separate from the visit count.
        SharedPreferences pref = getSharedPreferences("dialoglimit_dialogPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("dialoglimit_rateus", value);
        editor.commit();
    }

    private int getPref_Dialoglimit(String key) {
        SharedPreferences pref =
                getSharedPreferences("dialoglimit_dialogPref", MODE_PRIVATE);
        // The default of 1 means the prompt shows as soon as the count reaches 1, that is, on the
        // first visit.
        return pref.getInt(key, 1);
    }

    private void showRateus_Dialog(final View view) {

        // view is the home button when called from onClick, and null when called from
        // onBackPressed; only the "not now" branch looks at it.
        final Dialog dialog = new Dialog(Share_Activity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rateus_dg);
        LinearLayout not_now = dialog.findViewById(R.id.not_now);
        not_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets a limit of 7 and a count of 0, then leaves the screen whether or not it was
                // opened from home.
                savePref_Dialoglimit(7);
                savePrefForRateus_Dialog(0);
                // With home it starts MainActivity and finishes. With back (view null) it only
                // finishes, which matches the back press that was held off.
                if (view != null && view.getId() == R.id.homebtn_img) {
                    Intent in = new Intent(Share_Activity.this, MainActivity.class);
                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                    finish();
                } else {
                    finish();
                }
                dialog.dismiss();
            }
        });

        LinearLayout yes = dialog.findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the count and sets the limit to 15, so the prompt returns only after
                // fifteen more visits raise the count from 0 to 15. The activity stays open and
                // only the dialog closes.
                savePrefForRateus_Dialog(0);
                savePref_Dialoglimit(15);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (Exception e) {
                }


                dialog.dismiss();
            }
        });

        ImageView animimg = dialog.findViewById(R.id.star_img);
        // The star view's background must be an AnimationDrawable, otherwise this cast throws
        // ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) animimg.getBackground();
        animationDrawable.start();

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back follows the same count-reaches-limit rule as the home button.
        if (getPrefForRateus_Dialog("dialog_rateus") >= getPref_Dialoglimit("dialoglimit_rateus"))
            showRateus_Dialog(null);
        else
            super.onBackPressed();
    }

    /**
     * Confirm deletes the file at imagePath through delete_image; cancel only dismisses the
     * dialog.
     */
    private void showDialog() {
        new SimpleDialog.Builder(this)
                .setTitle("Alert !")
                .setContent("Do you want to delete this image?", Gravity.LEFT)
                .setBtnConfirmText("Check!")
                .setBtnConfirmTextColor("#de413e")
                .setBtnCancelText("Cancel")
                .setBtnCancelTextColor("#de413e")
                .setCancelable(true)
                .setBtnConfirmText("Delete")
                .onConfirm(new SimpleDialog.BtnCallback() {
                    @Override
                    public void onClick(SimpleDialog simpleDialog, SimpleDialog.BtnAction btnAction) {
                        // The dialog is not dismissed here; on success, delete_image finishes the
                        // activity, which closes it.
                        delete_image(imagePath);
                    }
                })
                .setBtnCancelText("Cancel", false)
                .onCancel(new SimpleDialog.BtnCallback() {
                    @Override
                    public void onClick(SimpleDialog simpleDialog, SimpleDialog.BtnAction btnAction) {
                        simpleDialog.dismiss();
                    }
                })
                .show();
    }

    //Intent for sharing an image through a chooser
    private void shareFacebookIntent() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + imagePath));
        //sharing a file
        intent.setType("image/jpeg");
        startActivity(Intent.createChooser(intent, "Choose choice"));
    }

}
