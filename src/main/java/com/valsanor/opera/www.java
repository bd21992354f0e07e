/*
 * Main grid screen: onCreate fills the grid through gridAdaptor, then sets up a footer AdMob
 * banner and two interstitials. If the banner fails to load, it is swapped for an Appnext banner
 * whose icon generateAppIcon downloads in the background. nitpick takes a tapped cell's view,
 * stores its 1-based index, and on every other tap shows an interstitial instead of going straight
 * on. Closing an ad, an Appnext error or a skipped tap all end in goContent, which reloads the
 * AdMob interstitial and opens page with the stored index.
 */
package com.valsanor.opera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.appnext.appnextsdk.API.AppnextAdRequest;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class www extends AppCompatActivity {

    //variables
    private int adsInflate;
    /**
     * Starts at 1 and is incremented before it is tested, so the first tap gives 2 (even, straight
     * to content), the second 3 (odd, ad), and so on alternately.
     */
    private int adClickCount = 1;
    /**
     * The 1-based index of the last tapped cell, set by nitpick and read later by goContent,
     * possibly after an ad has been closed.
     */
    private int selectedIndex;
    //imported classes
    private AdView admob_banner_footer;
    private AppnextAd bannerAd;
    private AppnextAPI appnextapi;
    private Interstitial interNex;
    private InterstitialAd interMob;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.www_lay);
        gridStarts();
        adsStarts();
    }

    private void adsStarts(){
        //interstitial section
        interNex = new Interstitial(this,getString(R.string.app_next_full));
        // Each interstitial's close or error callback continues to the content screen, using the
        // index nitpick stored before the ad was shown.
        interNex.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                goContent();
            }
        });
        interNex.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String s) {
                goContent();
            }
        });

        interMob = new InterstitialAd(this);
        interMob.setAdUnitId(getResources().getString(R.string.ad_mob_full));
        interMob.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                goContent();
            }
        });
        //banner section
        admob_banner_footer = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addKeyword("Business")
                .build();
        // When the AdMob banner fails, its view is hidden and an Appnext banner is requested to
        // take its place.
        admob_banner_footer.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                admob_banner_footer.setVisibility(View.INVISIBLE);
                show_appnext_banner_instead();
                super.onAdFailedToLoad(errorCode);
            }
        });
        admob_banner_footer.loadAd(adRequest);

        // Starts the first AdMob interstitial load, so one may be ready by the second tap.
        getNewAds();
    }
    private void show_appnext_banner_instead(){
        //init
        appnextapi = new AppnextAPI(this, getString(R.string.app_next_banner));
        appnextapi.setAdListener(new AppnextAPI.AppnextAdListener() {
            @Override
            public void onError(String s) {
                Log.d("MOD", "onError: Banner");
            }

            @Override
            public void onAdsLoaded(ArrayList<AppnextAd> arrayList) {
                Log.d("MOD", "onAdsLoaded: Banner");
                // Only the first ad of the loaded list is shown.
                bannerAd = arrayList.get(0);

                // The banner layout is resolved by name at runtime, as page does for its content
                // layouts.
                adsInflate = getResources().getIdentifier("banner","layout",getPackageName());

                ViewGroup mobView = findViewById(R.id.mobView);
                View banner = getLayoutInflater().inflate(adsInflate,null);
                assert mobView != null;
                mobView.addView(banner);

                // The Appnext banner is added to mobView and the hidden AdMob view is then removed
                // from the same container.
                mobView.removeView(admob_banner_footer);

                TextView bannerTitle = findViewById(R.id.bannerTitle);
                assert bannerTitle != null;
                bannerTitle.setText(bannerAd.getAdTitle());
                ImageView icon = findViewById(R.id.icon);
                // The icon image arrives asynchronously; the title and rating below are set
                // without waiting for it.
                new generateAppIcon(icon).execute(bannerAd.getImageURL());

                assert icon != null;
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appnextapi.adClicked(bannerAd);
                    }
                });

                RatingBar rating = findViewById(R.id.rating);
                assert rating != null;
                // The store rating arrives as a string and is parsed to a float for the RatingBar.
                rating.setRating(Float.parseFloat(bannerAd.getStoreRating()));

                ImageView install = findViewById(R.id.install);
                assert install != null;
                install.setVisibility(View.VISIBLE);
                // The icon and the install button both report a click on the same ad.
                install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appnextapi.adClicked(bannerAd);
                    }
                });
            }
        });
        appnextapi.loadAds(new AppnextAdRequest());
    }

    private void getNewAds(){
        // Called once at startup and again from every goContent, so a new AdMob interstitial is
        // requested after each ad closes or each tap that skipped the ad.
        AdRequest adsRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        interMob.loadAd(adsRequest);

    }
    private void goContent(){
        getNewAds();
        Intent myIntent = new Intent(this, page.class);
        // For example, tapping the first cell gives selectedIndex 1, so page receives "1" and
        // loads tpg0_1.
        myIntent.putExtra("clicked",String.valueOf(selectedIndex));
        startActivity(myIntent);
    }
    private void gridStarts(){
        GridView gridview = findViewById(R.id.GridList);
        gridview.setAdapter(new gridAdaptor(this));
    }
    public void nitpick(View v){
        // The tag is the position gridAdaptor set on the text and image views; the third cell's
        // tag 2 becomes selectedIndex 3.
        selectedIndex = (int) v.getTag();
        selectedIndex+=1;
        adClickCount +=1;
        // The alternation is the same for both networks; AdMob is used whenever its ad has loaded,
        // otherwise Appnext.
        if(interMob.isLoaded()){
            if (adClickCount%2==1){
                interMob.show();
            }else{
                goContent();
            }
        }else{
            if (adClickCount%2==1){
                interNex.showAd();
            }else{
                goContent();
            }
        }

    }
    /**
     * Downloads the image at the first URL argument off the main thread and sets it on the given
     * view once done.
     */
    private class generateAppIcon extends AsyncTask<String, Void, Bitmap>{

        ImageView imageView = null;

        public generateAppIcon(ImageView image){
            this.imageView = image;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return download_Image(params[0]);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // onPostExecute runs on the main thread, so the view can be updated here.
            if (imageView != null){
                imageView.setImageBitmap(result);
            }
        }

        private Bitmap download_Image(String url) {

            // Stays null if the download throws an IOException, and BitmapFactory.decodeStream
            // also returns null for data it cannot decode; either way the view is given a null
            // bitmap.
            Bitmap bm =null;
            try {
                URL aURL = new URL(url);
                URLConnection conn = aURL.openConnection();
                conn.connect();
                InputStream is = conn.getInputStream();
                BufferedInputStream bis = new BufferedInputStream(is);
                bm = BitmapFactory.decodeStream(bis);
                bis.close();
                is.close();
            } catch (IOException e) {
                Log.e("Hub","Error getting the image from server : " + e.getMessage());
            }
            return bm;
        }
    }
}
