package com.syvara.WS.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Loads a stored image (a signature or a photo) from its file path.
 */
public class BitMapLoader {

	/**
	 * The decoded image, or null when the path is empty, the file is missing or is no image.
	 */
	public static Bitmap getData(String path) {
		if (path == null || path.isEmpty() || !new File(path).isFile()) return null;
		return BitmapFactory.decodeFile(path);
	}
}
