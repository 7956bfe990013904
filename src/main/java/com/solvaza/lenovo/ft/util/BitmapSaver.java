/*
 * Turns a Bitmap into full-quality JPEG bytes and writes them to a file. It returns the file's
 * path, or an empty string on any failure. saveBitmap passes an empty folder name, so writeBytes
 * falls back to the qh folder under external storage.
 */
package com.solvaza.lenovo.ft.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class  BitmapSaver {
	public static String saveBitmap(Context context, String savename, Bitmap bitmap) {
		return saveBitmapNamed(context, "", savename, bitmap);
	}

	public static String saveBitmapNamed(Context context, String dirname, String savename, Bitmap bitmap) {
		return writeBytes(context, dirname, savename, compressToJpeg(bitmap));
	}

	public static byte[] compressToJpeg(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		return baos.toByteArray();
	}

	public static String writeBytes(Context context, String dirname, String savename, byte[] bytes) {
		FileOutputStream fos = null;
		String imgurl = "";
		try {
			// A null, empty or blank dirname selects the default folder, which is built as a
			// string ending in a slash.
			if (dirname == null || dirname.trim().length() == 0)
				dirname = Environment.getExternalStorageDirectory() + "/qh/";
			File folder = new File(dirname);
			if (!folder.exists()) {
				folder.mkdirs();//指定的储存图片的文件路径
			}
			// The path is computed before writing, so it is reset to empty in the catch block and
			// after a failed close. Callers should treat an empty result as failure.
			imgurl = new File(dirname, "" + savename ).getPath();
			fos = new FileOutputStream(new File(dirname, "" + savename));
			fos.write(bytes);
		} catch (Exception e) {
			imgurl = "";
		} finally {
			if(fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					imgurl = "";
				}
			}
		}
		return imgurl;
		
	}
}
