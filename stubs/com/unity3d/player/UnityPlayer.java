// Stand-in for Unity's UnityPlayer, the engine that hosts this plug-in; not the real one. It only
// logs each message that the plug-in sends to a game object.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
