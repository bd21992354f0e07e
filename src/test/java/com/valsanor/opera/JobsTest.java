package com.valsanor.opera;

import static com.valsanor.opera.Start.launch;
import static com.valsanor.opera.Start.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());
    /**
     * Expected cell titles are read from the adaptor's own result array, so the grid and page
     * checks follow its data rather than fixed strings.
     */
    private final String[] titles = new gridAdaptor(RuntimeEnvironment.getApplication()).result;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Both switches are static, so a test that turns fill on or adds an ad would otherwise change
     * what the next test's splash and grid receive.
     */
    @After
    public void noFill() {
        InterstitialAd.fill = false;
        AppnextAPI.ads.clear();
    }

    /** How often the ad stand-ins logged the message under the tag. */
    private static long logged(String tag, String message) {
        // Counts exact message matches only, so "interstitial requested" and "interstitial shown"
        // are told apart under the same tag.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(message)).count();
    }

    /** Taps the splash's play button once it shows, and returns the intent that the tap started. */
    private Intent play(Activity sp) {
        // Waits out the splash delay, after which the play button is visible, as the first test
        // checks.
        main.idleFor(Duration.ofMillis(2500));
        sp.findViewById(R.id.buttonview).performClick();
        // Runs the posted close or error callback, which is what moves on to the next activity.
        main.idle();
        // Takes the next started intent off the queue; it is null if nothing was started.
        return shadowOf(sp).getNextStartedActivity();
    }

    /** Taps the view with the given id in grid cell n (1-based) and returns the intent it started. */
    private Intent tap(Activity www, int n, int id) {
        ((GridView) www.findViewById(R.id.GridList)).getChildAt(n - 1).findViewById(id).performClick();
        main.idle();
        return shadowOf(www).getNextStartedActivity();
    }

    @Test
    public void startShowsPlayButtonAfter2500ms() throws Exception {
        // Before the delay only the sync view shows; at 2500 ms the two swap visibility.
        Activity sp = launch();
        assertEquals(View.VISIBLE, sp.findViewById(R.id.sync).getVisibility());
        assertEquals(View.INVISIBLE, sp.findViewById(R.id.buttonview).getVisibility());
        main.idleFor(Duration.ofMillis(2500));
        assertEquals(View.INVISIBLE, sp.findViewById(R.id.sync).getVisibility());
        assertEquals(View.VISIBLE, sp.findViewById(R.id.buttonview).getVisibility());
    }

    @Test
    public void playShowsAdMobWhenLoadedElseAppnextThenOpensGrid() throws Exception {
        // 0: nothing fills (Appnext errors), 1: AdMob loads, 2: only Appnext fills (and closes).
        for (int fill = 0; fill < 3; fill++) {
            ShadowLog.clear();
            // Case 1 loads AdMob before play is tapped; cases 0 and 2 leave it unloaded, so play
            // falls back to Appnext, which errors with an empty list and closes with one ad.
            InterstitialAd.fill = fill == 1;
            if (fill == 2) {
                AppnextAPI.ads.add(new AppnextAd("Ad", "file:none", "4", "https://example.com/ad"));
            }
            Activity sp = launch();
            // Exactly one request is made while the splash starts, before any tap.
            assertEquals(1, logged("AdMob", "interstitial requested"));
            Intent grid = play(sp);
            // In every case exactly one network shows its interstitial, and either way the grid
            // opens.
            assertEquals(fill == 1 ? 1 : 0, logged("AdMob", "interstitial shown"));
            assertEquals(fill == 1 ? 0 : 1, logged("Appnext", "interstitial shown"));
            assertTrue(sp.isFinishing());
            assertEquals(www.class.getName(), grid.getComponent().getClassName());
        }
    }

    @Test
    public void gridShowsSixTitledCells() throws Exception {
        GridView grid = start(play(launch())).findViewById(R.id.GridList);
        assertEquals(6, grid.getChildCount());
        for (int i = 0; i < 6; i++) {
            View cell = grid.getChildAt(i);
            assertEquals(titles[i], ((TextView) cell.findViewById(R.id.txtv)).getText().toString());
            ImageView picture = cell.findViewById(R.id.imgv);
            assertEquals(R.drawable.nopic, shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void failedBannerGivesWayToAppnextBannerWithItsIcon() throws Exception {
        File icon = folder.newFile("icon.png");
        // A real 4x4 PNG, so decoding the readable URL yields a bitmap.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", icon);
        // Runs the icon-loading AsyncTask inline, so the icon is set before the checks.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (boolean readable : new boolean[] {false, true}) {
            // Points at a file that does not exist, giving the unreadable case.
            String url = readable ? icon.toURI().toString() : "file:" + folder.getRoot() + "/none.png";
            AppnextAPI.ads.clear();
            AppnextAPI.ads.add(new AppnextAd("Ad title", url, "3.5", "https://example.com/ad"));
            Activity www = start(play(launch()));
            View mobView = www.findViewById(R.id.mobView);
            // With fill off the AdMob banner reports a failed load, and its view is replaced by
            // the Appnext banner.
            assertNull(mobView.findViewById(R.id.adView));
            assertEquals("Ad title", ((TextView) mobView.findViewById(R.id.bannerTitle)).getText().toString());
            // The ad's rating string "3.5" is shown as 3.5f, compared exactly.
            assertEquals(3.5f, ((RatingBar) www.findViewById(R.id.rating)).getRating(), 0);
            assertEquals(View.VISIBLE, www.findViewById(R.id.install).getVisibility());
            ImageView shown = www.findViewById(R.id.icon);
            // The drawable is a BitmapDrawable in both cases; only the readable file gives it a
            // bitmap.
            assertEquals(readable, ((BitmapDrawable) shown.getDrawable()).getBitmap() != null);
            for (int id : new int[] {R.id.icon, R.id.install}) {
                www.findViewById(id).performClick();
                Intent link = shadowOf(www).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, link.getAction());
                assertEquals("https://example.com/ad", link.getDataString());
            }
        }
    }

    @Test
    public void bannerIsHiddenWhenNeitherNetworkFills() throws Exception {
        Activity www = start(play(launch()));
        // With fill off and no Appnext ads, the AdMob view is only hidden and no Appnext banner is
        // added.
        assertEquals(View.INVISIBLE, www.findViewById(R.id.adView).getVisibility());
        assertNull(www.findViewById(R.id.bannerTitle));
    }

    @Test
    public void everySecondCellTapShowsAnInterstitialFirst() throws Exception {
        Activity www = start(play(launch()));
        ShadowLog.clear();
        assertEquals("1", tap(www, 1, R.id.txtv).getStringExtra("clicked"));
        assertEquals(0, logged("Appnext", "interstitial shown"));
        // The second tap (cell 3) shows an Appnext interstitial; its empty list makes it error,
        // and the page still opens with "3".
        assertEquals("3", tap(www, 3, R.id.imgv).getStringExtra("clicked"));
        assertEquals(1, logged("Appnext", "interstitial shown"));
        InterstitialAd.fill = true;
        Intent second = tap(www, 2, R.id.txtv);
        assertEquals(page.class.getName(), second.getComponent().getClassName());
        assertEquals("6", tap(www, 6, R.id.imgv).getStringExtra("clicked"));
        assertEquals(1, logged("AdMob", "interstitial shown"));
        assertEquals(4, logged("AdMob", "interstitial requested"));
    }

    @Test
    public void pageShowsLayoutOfClickedCell() throws Exception {
        for (int n = 1; n <= 6; n++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), page.class);
            Activity topic = start(intent.putExtra("clicked", String.valueOf(n)));
            // The page's content view is a single TextView whose text is the clicked cell's title.
            TextView content = (TextView) ((ViewGroup) topic.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(titles[n - 1], content.getText().toString());
        }
    }
}
