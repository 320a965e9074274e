/*
 * Both paths are built once, when the class loads, from the external storage directory and
 * AppConfig.folderName; tempFolder lies inside saveFolder.
 */
package com.libs.points;

import android.os.Environment;

/** Where saved collages go, and the temp folder that the editor deletes when it closes. */
public class StoragePaths {
	public static String saveFolder = Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName;
	public static String tempFolder = saveFolder + "/temp";
}
