/*
 * Static fields shared across activities: the launcher writes frameCategory and screenHeight
 * before opening the editor. isNetworkAvailable is true only when there is an active connection
 * that reports itself connected.
 */
package com.libs.points;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** App-wide settings: the launcher sets the frame category and the screen height. */
public class AppConfig {
	public static int frameCategory;
	public static int screenHeight;
	public static String folderName = "PhotoCollage";

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return network != null && network.isConnected();
	}
}
