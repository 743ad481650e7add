/*
 * Lets the user type text, style it on two tabbed pages, and hand it back to the calling activity
 * as an image. Each keystroke copies the edit field into the preview TextView. Tapping the done
 * icon first shows a loaded interstitial ad; both the ad's close callback and the no-ad path end
 * in setTextImageview. That method snapshots the preview into the static textDrawable, then
 * finishes with RESULT_OK, or with no result if the preview is empty. The preview view, typeface
 * and shadow colour are static, so they outlive any single instance.
 */
package lanbera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bpva.superhero.photosuit.photoeditor.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;

public class Text_Activity extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    /**
     * Set only in setTextImageview; static so it stays reachable after this activity finishes.
     */
    public static Drawable textDrawable;
    EditText editText;
    /**
     * Static and reassigned in each onCreate, so it points at the preview of the most recently
     * created activity.
     */
    public static TextView preview_txt;
    public static Typeface typeface;
    public static int shadowColor_last = 0;
    public ImageView done_text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.text_layout);

        // Runs before the done listener is attached, so mInterstitialAd exists before any click
        // can reach showInterstitialAd.
        InitializeAds();

        Typeface font = null;


        ActionBar actionBar = getSupportActionBar();
        View customNav = getLayoutInflater().inflate(R.layout.actionbar_layout, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        TextView tvTitle = customNav.findViewById(R.id.tvTitle);
        tvTitle.setText("TEXT STICKER");

        // A missing or unreadable font asset is ignored, and the title keeps its default typeface.
        try {
            font = Typeface.createFromAsset(getAssets(), "fonts/arial.ttf");
            tvTitle.setTypeface(font);
        } catch (Exception e) {
        }

        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setCustomView(customNav, layoutParams);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        ViewPager viewPager = findViewById(R.id.viewpager);

        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(Text_Activity.this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);

        preview_txt = findViewById(R.id.preview_);


        editText = findViewById(R.id.typetxt_edt);
        editText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Copies the whole field rather than the changed span, so the preview always
                // mirrors the input exactly.
                preview_txt.setText(editText.getText().toString());
            }
        });

        done_text = findViewById(R.id.done_textEd);
        done_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from the ad path falls back to building the text image directly,
                // so a done tap still closes the screen.
                try {
                    showInterstitialAd();
                } catch (Exception e) {
                    setTextImageview();
                }
            }
        });

    }

    private void InitializeAds() {
        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        MobileAds.initialize(this, getResources().getString(R.string.App_ID));

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_ID));
        requestAd();
        // When an ad was displayed, closing it is what completes the done action.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                setTextImageview();
            }
        });

    }

    private void requestAd() {
        // Skips the request when an ad is already loaded or still loading, which avoids duplicate
        // loads.
        if (!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            Log.e("clickCounter", "AdRequested");
        }

    }

    private void showInterstitialAd() {
        // Without a loaded ad, the result is produced at once instead of waiting for onAdClosed.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {

            setTextImageview();
        }
    }

    private void setTextImageview() {

        // Renders the preview into its drawing cache and builds a new bitmap from it before the
        // cache is turned off again.
        preview_txt.setDrawingCacheEnabled(true);
        preview_txt.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(preview_txt.getDrawingCache());
        textDrawable = new BitmapDrawable(getResources(), bitmap);
        preview_txt.setDrawingCacheEnabled(false);

        // The snapshot is taken even for empty text; finishing without setResult leaves the caller
        // with RESULT_CANCELED.
        if (preview_txt.getText().toString().equals("")) {
            Toast.makeText(Text_Activity.this, "Please Enter Some Text", Toast.LENGTH_SHORT).show();
            Text_Activity.this.finish();
        } else {
            Intent intent = new Intent();
            Text_Activity.this.setResult(RESULT_OK, intent);
            Text_Activity.this.finish();
        }
    }

    /**
     * Supplies the two tab pages; FragmentPagerAdapter keeps the fragments it creates in the
     * manager, so getItem normally runs once per position.
     */
    class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
        private Context mContext;

        public SimpleFragmentPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            mContext = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the colour page and 1 the font page; any other position also yields a
            // colour page.
            if (position == 0) {
                return new Color_Fragment();
            } else if (position == 1) {

                return new Font_Fragment();
            } else {
                return new Color_Fragment();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }


        @Override
        public CharSequence getPageTitle(int position) {

            // These titles become the tab labels through setupWithViewPager; positions past 1 get
            // null.
            switch (position) {

                case 0:
                    return "Colors";
                case 1:
                    return "Fonts";
                default:
                    return null;
            }
        }
    }
}
