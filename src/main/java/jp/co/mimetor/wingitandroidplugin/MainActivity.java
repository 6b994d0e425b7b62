/*
 * Empty activity that adds no behavior to the Activity defaults.
 */
package jp.co.mimetor.wingitandroidplugin;

import android.app.Activity;

public class MainActivity extends Activity {
}
