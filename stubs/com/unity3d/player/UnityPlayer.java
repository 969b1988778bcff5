// Stand-in for the Unity engine: logs each message sent to a game object.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    /**
     * Only logs, unlike Unity, which calls the named method on the named GameObject.
     */
    public static void UnitySendMessage(String object, String method, String message) {
        Log.i("UnityPlayer", object + "." + method + ": " + message);
    }
}
