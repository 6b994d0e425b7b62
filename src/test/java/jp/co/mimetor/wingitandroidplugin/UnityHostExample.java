/*
 * Acts as the game at density 1.5: it launches the activity, makes the plug-in calls that a game
 * script would and prints the resulting view state after each call. Calls run in a fixed order. It
 * does a show, a second show while the box is up, a hide, a show again, then the banner calls
 * InitAd, hide, show and destroy. Nothing is asserted, and the printed lines show each step.
 */
package jp.co.mimetor.wingitandroidplugin;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ad_stir.webview.BellevioWebView;
import com.bellevio.unity.BellevioPlugin;
import com.unity3d.player.UnityPlayer;

import jp.co.cyberwing.sane.android.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Plays the game's part (density 1.5): launches the activity, then calls the plug-ins as its scripts would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class UnityHostExample {
    @Test
    public void run() {
        UnityPlayer.currentActivity = Robolectric.setupActivity(MainActivity.class);
        BellevioPlugin bellevio = new BellevioPlugin();
        // At density 1.5 this box lands at 15,30 and measures 480x75 px.
        bellevio.show("media-1", 3, 10, 20, 320, 50);
        // The host is read once, after the first show; the later prints use the same reference,
        // because hide keeps the host and show reuses it.
        ViewGroup host = (ViewGroup) ((ViewGroup) UnityPlayer.currentActivity.findViewById(android.R.id.content)).getChildAt(0);
        box("show", host);
        // Ignored while the first box is shown, so the print still reports media-1, spot 3.
        bellevio.show("media-2", 4, 0, 0, 300, 250);
        box("show again", host);
        bellevio.hide();
        box("hide", host);
        bellevio.show("media-2", 4, 0, 0, 300, 250);
        box("show", host);

        WingItWrapper wingit = new WingItWrapper();
        // Placetype 1 puts the banner at bottom centre, printed as gravity 0x51.
        LinearLayout layout = wingit.InitAd("ad-42", UnityPlayer.currentActivity, 1);
        banner("InitAd", layout);
        wingit.SetLayoutVisible(layout, false);
        banner("invisible", layout);
        wingit.SetLayoutVisible(layout, true);
        banner("visible", layout);
        // Destroy keeps the AdView as a child, so banner can still read it and prints destroyed
        // true.
        wingit.DestoryAdView(layout);
        banner("destroy", layout);
    }

    private static void box(String call, ViewGroup host) {
        // An empty host means hide has run with no show since, and there is no box to read.
        if (host.getChildCount() == 0) {
            System.out.println(call + ": no ad box");
            return;
        }
        ViewGroup box = (ViewGroup) host.getChildAt(0);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) box.getLayoutParams();
        BellevioWebView ad = (BellevioWebView) box.getChildAt(0);
        System.out.println(call + ": ad box at " + lp.leftMargin + "," + lp.topMargin + " " + lp.width + "x" + lp.height
                + " px, media " + ad.media + ", spot " + ad.spot);
    }

    private static void banner(String call, LinearLayout layout) {
        AdView ad = (AdView) layout.getChildAt(0);
        // Visibility prints as Android's raw int, 0 for VISIBLE and 4 for INVISIBLE.
        System.out.println(call + ": banner gravity 0x" + Integer.toHexString(layout.getGravity()) + ", visibility "
                + layout.getVisibility() + ", ad id " + ad.getAdManager().adId + ", loading "
                + ad.getAdManager().loading + ", destroyed " + ad.destroyed);
    }
}
