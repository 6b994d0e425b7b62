/*
 * Places one ad web view over the current Unity activity at a position and size given in dp, and
 * removes it on request. Both show and hide post their work to the UI thread, so the two view
 * fields are only read and written there. A shared container is attached to the activity once and
 * kept. The inner ad view is built only when none exists, so repeated show calls do nothing until
 * hide clears it, and the next show then uses fresh coordinates.
 */
package com.bellevio.unity;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ad_stir.webview.BellevioWebView;
import com.unity3d.player.UnityPlayer;

public class BellevioPlugin {
    /**
     * The container is added to the activity content on the first show and is never removed or
     * reset here.
     */
    private ViewGroup adLayout = null;
    /**
     * Non-null while an ad is shown, and serves as the guard against adding a second ad.
     */
    private ViewGroup view = null;
    
    public void show(final String media, final int spot, final int x, final int y, final int w, final int h) {
        final Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (BellevioPlugin.this.adLayout == null) {
                    BellevioPlugin.this.adLayout = new FrameLayout(activity);
                    activity.addContentView(BellevioPlugin.this.adLayout, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, 
                        FrameLayout.LayoutParams.WRAP_CONTENT, 
                        Gravity.TOP | Gravity.LEFT));
                }
                if (BellevioPlugin.this.view == null) {
                    DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                    // Converts dp to pixels: at density 2.0, x = 10 gives 20 px; the cast drops
                    // fractions, so 5 dp at density 1.5 gives 7 px.
                    int xpx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, x, metrics);
                    int ypx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, y, metrics);
                    int wpx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, w, metrics);
                    int hpx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, h, metrics);
                    
                    BellevioPlugin.this.view = new FrameLayout(activity);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(wpx, hpx, Gravity.TOP | Gravity.LEFT);
                    // With top-left gravity, the left and top margins set the offset; right and
                    // bottom stay zero.
                    lp.setMargins(xpx, ypx, 0, 0);
                    BellevioPlugin.this.view.setLayoutParams(lp);
                    BellevioWebView adview = new BellevioWebView(activity, media, spot);
                    // The web view gets the same pixel size as its wrapper, so it fills it
                    // exactly.
                    adview.setLayoutParams(new FrameLayout.LayoutParams(wpx, hpx));
                    BellevioPlugin.this.view.addView(adview);
                    BellevioPlugin.this.adLayout.addView(BellevioPlugin.this.view);
                }
            }
        });
    }
    
    public void hide() {
        Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checking both fields makes hide a no-op before the first show or when it is
                // called twice.
                if (BellevioPlugin.this.adLayout != null && BellevioPlugin.this.view != null) {
                    BellevioPlugin.this.adLayout.removeView(BellevioPlugin.this.view);
                    // Clearing the field lets the next show build a new ad view.
                    BellevioPlugin.this.view = null;
                }
            }
        });
    }
}
