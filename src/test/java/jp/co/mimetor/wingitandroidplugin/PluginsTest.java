/*
 * Drives the two plug-in wrappers under Robolectric at hdpi and checks the views they leave in the
 * activity's content frame. The Bellevio tests check how show and hide manage one host view in the
 * content frame, which holds at most one scaled ad box. The WingIt tests check the banner layouts
 * that InitAd adds, the visibility toggle and the destroy call. Each test gets a fresh activity
 * from the setup method.
 */
package jp.co.mimetor.wingitandroidplugin;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ad_stir.webview.BellevioWebView;
import com.bellevio.unity.BellevioPlugin;
import com.unity3d.player.UnityPlayer;

import jp.co.cyberwing.sane.android.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class PluginsTest {
    /**
     * Built once per test instance, before launch runs, so neither wrapper can be handed the
     * activity at construction.
     */
    private final BellevioPlugin bellevio = new BellevioPlugin();
    private final WingItWrapper wingit = new WingItWrapper();
    private Activity activity;
    private ViewGroup content;

    @Before
    public void launch() {
        // The activity is stored in UnityPlayer before any plug-in call, because show and hide
        // take no activity argument and these tests find the placed views in this activity's
        // content frame.
        activity = UnityPlayer.currentActivity = Robolectric.setupActivity(MainActivity.class);
        content = activity.findViewById(android.R.id.content);
    }

    /**
     * The host is the first child of the content frame and exists only after a show; before that
     * this returns null.
     */
    private ViewGroup host() {
        return (ViewGroup) content.getChildAt(0);
    }

    @Test
    public void mainActivityLaunches() {
        assertTrue(activity.getWindow().getDecorView().isShown());
    }

    @Test
    public void showPlacesOneScaledBoxAndIgnoresASecondShow() {
        // The hdpi density of 1.5 scales every pixel value and drops the fraction: 10 gives 15, 21
        // gives 31.5 kept as 31, 101 gives 151, and 51 gives 76.
        bellevio.show("media-1", 7, 10, 21, 101, 51);
        // This second show comes while a box is still shown, so it must change nothing; the count
        // of 1 and the media-1 values asserted below prove it was dropped.
        bellevio.show("media-2", 8, 0, 0, 5, 5);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, host().getLayoutParams().width);
        assertEquals(1, host().getChildCount());
        ViewGroup box = (ViewGroup) host().getChildAt(0);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) box.getLayoutParams();
        BellevioWebView ad = (BellevioWebView) box.getChildAt(0);
        assertEquals("15 31 151 76 media-1 7 151 76", lp.leftMargin + " " + lp.topMargin + " " + lp.width + " "
                + lp.height + " " + ad.media + " " + ad.spot + " " + ad.getLayoutParams().width + " " + ad.getLayoutParams().height);
    }

    @Test
    public void hideRemovesTheBoxAndTheNextShowReusesTheHost() {
        // A hide before any show must not throw or add a host to the content frame.
        bellevio.hide();
        assertEquals(0, content.getChildCount());
        bellevio.show("media-1", 7, 0, 0, 10, 10);
        ViewGroup host = host();
        // Hide empties the host but leaves it in the content frame, so the next show fills the
        // same host instead of stacking a new one.
        bellevio.hide();
        assertEquals(0, host.getChildCount());
        bellevio.show("media-2", 8, 0, 0, 10, 10);
        assertEquals(1, content.getChildCount());
        assertSame(host, host());
        assertEquals(1, host.getChildCount());
    }

    @Test
    public void initAdPlacesALoadingBannerByPlacetypeOrAnswersNull() {
        // Index 6 is a placetype outside 0 to 5, so it must keep the default gravity of a new
        // LinearLayout.
        int[] gravities = {Gravity.TOP | Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
            Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT, Gravity.BOTTOM | Gravity.LEFT,
            Gravity.BOTTOM | Gravity.RIGHT, new LinearLayout(activity).getGravity()};
        for (int placetype = 0; placetype < gravities.length; placetype++) {
            LinearLayout layout = wingit.InitAd("ad-" + placetype, activity, placetype);
            assertEquals(gravities[placetype], layout.getGravity());
            // Each InitAd call appends its layout to the content frame, so child index equals
            // placetype here.
            assertSame(layout, content.getChildAt(placetype));
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getLayoutParams().height);
            AdView ad = (AdView) layout.getChildAt(0);
            assertEquals("ad-" + placetype, ad.getAdManager().adId);
            assertTrue(ad.getAdManager().loading);
        }
        // InitAd answers null when there is no activity.
        assertNull(wingit.InitAd("ad", null, 0));
    }

    @Test
    public void setLayoutVisibleKeepsTheSpaceWhenHidden() {
        LinearLayout layout = new LinearLayout(activity);
        // INVISIBLE rather than GONE, so the banner keeps its place in the layout.
        wingit.SetLayoutVisible(layout, false);
        assertEquals(View.INVISIBLE, layout.getVisibility());
        wingit.SetLayoutVisible(layout, true);
        assertEquals(View.VISIBLE, layout.getVisibility());
    }

    @Test
    public void destoryAdViewDestroysEveryAdAndKeepsThem() {
        LinearLayout layout = wingit.InitAd("ad", activity, 0);
        AdView second = new AdView(activity);
        layout.addView(second);
        wingit.DestoryAdView(layout);
        // A null layout must be ignored without throwing.
        wingit.DestoryAdView(null);
        assertTrue(((AdView) layout.getChildAt(0)).destroyed && second.destroyed);
        // Destroy only marks each AdView; it removes neither child.
        assertEquals(2, layout.getChildCount());
    }
}
