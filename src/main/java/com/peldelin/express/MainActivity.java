/*
 * Lists three selectable entries, and tapping one opens SongActivity with that entry's header and
 * text strings. When an interstitial is loaded and the activity is active, the ad shows first and
 * the entry opens only after the ad is closed. whichClicked carries the choice from onClick to the
 * listener's onAdClosed. shouldStop is raised by onPause, onStop and onDestroy and cleared by
 * onStart, onRestart and onResume. The single interstitial is created and loaded in onCreate, then
 * reloaded after each close, while a banner ad loads alongside.
 */
package com.peldelin.express;

import android.content.ActivityNotFoundException;
import android.content.Context;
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

public class MainActivity extends AppCompatActivity implements View.OnClickListener{

    TextView txt1,txt2,txt3,txt4,txt5,txt6,txt7,txt8,txt9,txt10,txt11,txt12,txt13,txt14,txt15,txt16,txt17,txt18,txt19,txt20,txt21,txt22;

    /**
     * Held so the anonymous ad listener can build intents with this activity as their context.
     */
    Context mContext;
    /**
     * Created in onCreate before any click can arrive, then reused for the life of the activity;
     * requestNewInterstitial reloads this same object.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Entry from the last tap, 1 to 3. It stays 0 until the first tap, and onAdClosed opens
     * nothing for any value outside 1 to 3.
     */
    int whichClicked = 0;

    /**
     * True while the activity is paused, stopped or destroyed; an interstitial is shown from
     * onClick only while this is false.
     */
    boolean shouldStop = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mContext = this;


        txt1 = findViewById(R.id.txt1);
        txt1.setOnClickListener(this);

        txt2 = findViewById(R.id.txt2);
        txt2.setOnClickListener(this);

        txt3 = findViewById(R.id.txt3);
        txt3.setOnClickListener(this);

        findViewById(R.id.ivStar).setOnClickListener(this);
        findViewById(R.id.imgBack).setOnClickListener(this);


        // Starts loading early so an ad may be ready by the first tap; the listener set there
        // handles every later close.
        showInterstitialAd();

        AdView mAdView1 = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivStar:
                launchMarketPlayStore();
                break;
            case R.id.imgBack:
                finish();
                break;
            // Example: tap txt1 with an ad loaded, and whichClicked becomes 1, the ad shows, and
            // onAdClosed later opens the song1 strings. With no ad loaded, they open at once.
            case R.id.txt1:
                whichClicked =  1;

                // isLoaded is false while a load is still running or after one failed, so the
                // entry opens directly in those cases.
                if(!shouldStop && mInterstitialAd.isLoaded())
                    mInterstitialAd.show();
                else{
                    Intent intent = new Intent(mContext,SongActivity.class);
                    intent.putExtra("headerSong", getString(R.string.song1_header));
                    intent.putExtra("songReal", getString(R.string.song1));
                    startActivity(intent);
                }

                break;
            case R.id.txt2:
                whichClicked = 2;
                if(!shouldStop && mInterstitialAd.isLoaded())
                    mInterstitialAd.show();
                else{
                    Intent intent2 = new Intent(mContext,SongActivity.class);
                    intent2.putExtra("headerSong", getString(R.string.song2_header));
                    intent2.putExtra("songReal", getString(R.string.song2));
                    startActivity(intent2);
                }


                break;
            case R.id.txt3:
                whichClicked = 3;
                if(!shouldStop && mInterstitialAd.isLoaded())
                    mInterstitialAd.show();
                else{
                    Intent intent3 = new Intent(mContext,SongActivity.class);
                    intent3.putExtra("headerSong", getString(R.string.song3_header));
                    intent3.putExtra("songReal", getString(R.string.song3));
                    startActivity(intent3);

                }
                break;

        }
    }

    /**
     * Points the store's details page at this app's package through a market: URI. With no app for
     * that scheme, the exception is caught and nothing opens.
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

    /**
     * Each return to the foreground clears the flag again, so the next tap may show an ad.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        shouldStop = false;


    }

    @Override
    protected void onStart() {
        super.onStart();
        shouldStop = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        shouldStop = false;
    }

    /**
     * Raised as soon as the activity leaves the foreground and kept raised through stop and
     * destroy.
     */
    @Override
    protected void onPause() {
        super.onPause();
        shouldStop = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        shouldStop = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        shouldStop = true;
    }

    /**
     * Builds the shared interstitial and starts its first load. Nothing is shown here, because
     * showing happens in onClick.
     */
    private void showInterstitialAd() {

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.inters_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The listener stays on this instance across every reload, so each later close runs the
        // same onAdClosed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Reloads before opening the entry so that a later tap can find a fresh ad ready.
                requestNewInterstitial();
                // Opens the entry recorded by onClick. whichClicked is never reset, so it always
                // holds the most recent tap.
                if(whichClicked == 1)
                {
                    Intent intent = new Intent(mContext,SongActivity.class);
                    intent.putExtra("headerSong", getString(R.string.song1_header));
                    intent.putExtra("songReal", getString(R.string.song1));
                    startActivity(intent);

                }
                else if(whichClicked == 2)
                {
                    Intent intent2 = new Intent(mContext,SongActivity.class);
                    intent2.putExtra("headerSong", getString(R.string.song2_header));
                    intent2.putExtra("songReal", getString(R.string.song2));
                    startActivity(intent2);

                }
                else if(whichClicked == 3)
                {
                    Intent intent3 = new Intent(mContext,SongActivity.class);
                    intent3.putExtra("headerSong", getString(R.string.song3_header));
                    intent3.putExtra("songReal", getString(R.string.song3));
                    startActivity(intent3);

                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();

            }

            // Only the base behaviour runs here. After a failed load isLoaded stays false, so taps
            // open entries directly until a later load succeeds.
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

            }
        });
    }

    /**
     * Loads a fresh ad into the existing instance, which keeps the listener set in
     * showInterstitialAd.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }
}
