package com.syvara.WS.Objects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class OriaImageEncoder {

	private static final boolean useJPG = true;
	private static final boolean useBin = false;
		
	/**
	 * Re-encodes the file as JPEG at quality 90 and returns it as Base64 with line breaks; returns
	 * an empty string when the file is missing or cannot be decoded or compressed.
	 */
	public static String EncodeImage(String fileName) throws SecurityException{
		File imageFile = new File(fileName);
		if (imageFile.exists()){
			ByteArrayOutputStream bos = new ByteArrayOutputStream(); 
			Bitmap image = BitmapFactory.decodeFile(fileName);
			if (image != null){
				if (image.compress(Bitmap.CompressFormat.JPEG, 90, bos)) {
					String base64Encode = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
					image.recycle();
					return base64Encode;
				}
				image.recycle();
			}
		}
		System.gc();
		return "";
	}
}
