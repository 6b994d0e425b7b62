// Stand-in for the Unity engine's UnityPlayer: only the activity that the game runs on.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    /**
     * Unity sets this itself; this stub never does, so tests must.
     */
    public static Activity currentActivity;
}
