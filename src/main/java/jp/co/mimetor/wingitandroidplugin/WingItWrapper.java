/*
 * Builds a full-screen LinearLayout holding one ad view aligned by a placement code, toggles its
 * visibility, and destroys the ad views it holds. InitAd attaches the layout to the activity,
 * starts ad loading, and returns the layout that callers later pass to SetLayoutVisible and
 * DestoryAdView.
 */
package jp.co.mimetor.wingitandroidplugin;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import jp.co.cyberwing.sane.android.AdManager;
import jp.co.cyberwing.sane.android.AdView;

public class WingItWrapper {
	public void DestoryAdView(LinearLayout layout) {
		if (null == layout) {
			// nop
		} else {
			if (layout.getChildCount() > 0) {
				for (int i = 0; i < layout.getChildCount(); ++i) {
					// Every child is cast to AdView, as InitAd builds it; destroyed views stay
					// attached to the layout.
					AdView adView = (AdView) layout.getChildAt(i);
					adView.destroy();
				}
			} else {
				// nop
			}
		}
	}
	
	public void SetLayoutVisible(LinearLayout layout, boolean visible) {
		if (true == visible) {
			layout.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE hides the layout but still keeps its space in the layout pass.
			layout.setVisibility(View.INVISIBLE);
		}
	}
	
	public LinearLayout InitAd(String adid, Activity activity, int placetype) {
		LinearLayout layout = null;
		try {
			layout = new LinearLayout(activity);
			// Codes 0 to 5 pick an edge or corner; any other value keeps the layout's default
			// gravity.
			switch(placetype) {
	        case 0:
	        	layout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
	            break;
	        case 1:
	        	layout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
	            break;
	        case 2:
	        	layout.setGravity(Gravity.TOP | Gravity.LEFT);
	            break;
	        case 3:
	        	layout.setGravity(Gravity.TOP | Gravity.RIGHT);
	            break;
	        case 4:
	        	layout.setGravity(Gravity.BOTTOM | Gravity.LEFT);
	            break;
	        case 5:
	        	layout.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
	            break;
	        }
			
			// Filling the parent lets the gravity place the ad relative to the whole content area.
			activity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			
			AdView wingitAdView = new AdView(activity);
			AdManager wingitAdManager = wingitAdView.getAdManager();
			wingitAdManager.setAdId(adid);
			wingitAdManager.startLoadAd();
			
			layout.addView(wingitAdView);

		} catch (Exception e) {
			// Any failure yields null, so callers must check the result before using it.
			layout = null;
		}
		return layout;
	}

}
