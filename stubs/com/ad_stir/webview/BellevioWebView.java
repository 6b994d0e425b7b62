// Stand-in for an ad network's web view: a plain WebView that keeps its media and spot.
package com.ad_stir.webview;

import android.content.Context;
import android.webkit.WebView;

public class BellevioWebView extends WebView {
    public final String media;
    public final int spot;

    public BellevioWebView(Context context, String media, int spot) {
        super(context);
        this.media = media;
        this.spot = spot;
    }
}
