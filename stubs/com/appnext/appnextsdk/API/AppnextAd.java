// Stand-in for the Appnext SDK's native ad (no ad network here): what AppnextAPI.ads serves.
package com.appnext.appnextsdk.API;

public class AppnextAd {
    private final String title, imageURL, storeRating;
    final String link;

    public AppnextAd(String title, String imageURL, String storeRating, String link) {
        this.title = title;
        this.imageURL = imageURL;
        this.storeRating = storeRating;
        this.link = link;
    }

    public String getAdTitle() {
        return title;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getStoreRating() {
        return storeRating;
    }
}
