/*
 * Shows the header and text strings handed over in the launching intent's extras and requests a
 * banner ad for the bottom of the screen. A single click handler serves two image buttons. The
 * star sends the user to this app's store listing via a market: URI, and the back button closes
 * the screen.
 */
package com.peldelin.express;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SongActivity extends AppCompatActivity implements View.OnClickListener {

    TextView txtHeaderSong,txtSong;
    String headerSong,songReal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song);

        // These keys match the ones MainActivity writes; if either extra is absent, getStringExtra
        // yields null.
        headerSong = getIntent().getStringExtra("headerSong");
        songReal = getIntent().getStringExtra("songReal");
        txtHeaderSong = findViewById(R.id.txtHeader);
        txtSong = findViewById(R.id.txtSong);
        // Both images use this activity as their listener, and onClick separates them by id.
        findViewById(R.id.ivStar).setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);

        txtHeaderSong.setText(headerSong);
        txtSong.setText(songReal);

        // A fresh default banner request is made on every creation, with no listener attached.
        AdView mAdView1 = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);
    }

    private void showInterstitialAd() {

        final InterstitialAd mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.inters_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any id other than the two image buttons is ignored.
        switch (v.getId()) {

            case R.id.ivStar:
                launchMarketPlayStore();
                break;
            case R.id.ivBack:
                finish();
                break;

        }
    }

    /**
     * Forms a market: details URI from this app's package name and starts a view intent for it.
     * When no app can handle the URI, the caught ActivityNotFoundException leaves the screen
     * unchanged.
     */
    private void launchMarketPlayStore() {
        String APP_PACKAGE_NAME = "com.peldelin.express";
        Uri uriMarket = Uri.parse("market://details?id=" + APP_PACKAGE_NAME);
        Intent intent = new Intent(Intent.ACTION_VIEW,uriMarket);
        try
        {
            startActivity(intent);
        }
        catch (ActivityNotFoundException ex)
        {
        }
    }

}
