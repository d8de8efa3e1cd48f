/*
 * Displays a header and body text passed in by the launching intent, each in its own text view,
 * and loads a banner ad under them. Two image buttons share one click handler. The star opens the
 * app's store page through a market: URI, and the back button finishes the activity.
 */
package com.peldelin.akira;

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

public class SongActivity extends AppCompatActivity implements View.OnClickListener{

    TextView txtHeaderSong,txtSong;
    String headerSong,songReal;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song);


        // The keys must match the ones the launching intent uses. A missing extra comes back as
        // null.
        headerSong = getIntent().getStringExtra("headerSong");
        songReal = getIntent().getStringExtra("songReal");
        txtHeaderSong = findViewById(R.id.txtHeader);
        txtSong = findViewById(R.id.txtSong);
        // Both buttons route to onClick below, which tells them apart by view id.
        findViewById(R.id.ivStar).setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);

        txtHeaderSong.setText(headerSong);
        txtSong.setText(songReal);

        // The banner gets a default request each time the activity is created, with no listener
        // attached.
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
        // Clicks from any view other than the two buttons fall through and do nothing.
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
     * Builds a market: details URI from this app's own package name and asks the system to view
     * it. If no installed app handles that scheme, ActivityNotFoundException is caught and the tap
     * has no effect.
     */
    private void launchMarketPlayStore() {
        String APP_PACKAGE_NAME = "com.peldelin.akira";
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
