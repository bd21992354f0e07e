package com.valsanor.opera;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class sp extends AppCompatActivity {

    private InterstitialAd interMob;
    private Interstitial interNex;
    private ImageView playButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp);

        playButton = findViewById(R.id.buttonview);
        // The listener reads interMob and interNex, which are assigned further down onCreate;
        // clicks are only delivered after onCreate returns, so both are set by then.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(interMob.isLoaded()){
                    interMob.show();
                }else{
                    // This branch is reached whenever the AdMob load has not completed or has
                    // failed, since only then is isLoaded false.
                    interNex.showAd();
                }
            }
        });
        playButton.setVisibility(View.INVISIBLE);
        Handler myHandler = new Handler();
        myHandler.postDelayed(new Runnable() {
            public void run() {
                playButton.setVisibility(View.VISIBLE);
                findViewById(R.id.sync).setVisibility(View.INVISIBLE);
            }
        }, 2500);


        interNex = new Interstitial(sp.this,getString(R.string.app_next_full));
        interNex.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                goGrid();
            }
        });
        // An Appnext error also moves on to the grid, so a failed fallback ad still lets the user
        // continue.
        interNex.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String s) {
                goGrid();
            }
        });

        interMob = new InterstitialAd(this);
        interMob.setAdUnitId(getResources().getString(R.string.ad_mob_full));
        // Only onAdClosed is handled here; a failed AdMob load just leaves isLoaded false, which
        // routes the click to Appnext.
        interMob.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                goGrid();
            }
        });
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        interMob.loadAd(adRequest);
    }
    private void goGrid(){
        // The screen is finished before www starts, so it is removed from the back stack and Back
        // from www does not return to it.
        finish();
        Intent goMain = new Intent(getApplicationContext(),www.class);
        startActivity(goMain);
    }
}
