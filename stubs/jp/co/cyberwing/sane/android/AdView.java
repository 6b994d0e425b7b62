// Stand-in for the banner SDK's AdView: a plain View with its AdManager; keeps that it was destroyed.
package jp.co.cyberwing.sane.android;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private final AdManager adManager = new AdManager();
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdManager getAdManager() {
        return adManager;
    }

    public void destroy() {
        destroyed = true;
    }
}
