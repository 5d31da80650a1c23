/*
 * Stand-in for the Unity engine's UnityPlayer, which is not rebuilt here: it keeps the current
 * activity and logs each message to Unity under the tag "Unity" as "gameObject.methodName: message".
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + "." + methodName + ": " + message);
    }
}
