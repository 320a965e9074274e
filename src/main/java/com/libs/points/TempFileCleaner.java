/*
 * Deletes depth first, because a folder can only be removed once it is empty; the returned value
 * comes only from the top folder's own delete.
 */
package com.libs.points;

import java.io.File;

public class TempFileCleaner {
	/** Deletes the folder and everything in it; false when something could not be deleted. */
	public static boolean deleteDirectory(String path) {
		return delete(new File(path));
	}

	private static boolean delete(File file) {
		// listFiles gives null for a plain file or an unreadable folder, which then goes straight
		// to delete.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		return file.delete();
	}
}
