package com.syvara.WS.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.syvara.WS.HomeScreen;
import com.syvara.WS.LoginScreen;
import com.syvara.WS.OriaLauncher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Static helpers shared by both programs: dates, dialogs and toasts, navigation, arrays, drawing
 * files, the keyboard and the network.
 */
public class Utils {

	private static final String TAG = "Utils";

	/**
	 * The format dates are stored in (SQLite's datetime() reads it) and the one used when no format
	 * or an empty one is given.
	 */
	public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Every format parseStringToDate accepts: the stored one, the server's, and the ones the
	 * screens show on their date buttons.
	 */
	private static final String[] PARSE_FORMATS = {
			DEFAULT_DATE_FORMAT,
			"yyyy-MM-dd'T'HH:mm:ss",
			"yyyy-MM-dd HH:mm:ss.SSS",
			"yyyy-MM-dd'T'HH:mm:ss.SSS",
			"yyyy-MM-dd HH:mm",
			"yyyy-MM-dd",
			"dd MMM yyyy HH:mm:ss",
			"dd MMM yyyy HH:mm",
			"dd MMM yyyy",
			"dd/MM/yyyy HH:mm:ss",
			"dd/MM/yyyy HH:mm",
			"dd/MM/yyyy"
	};

	//region Dates

	public static Date getDateToday() {
		return new Date();
	}

	/**
	 * Now, rounded down to the quarter hour, with no seconds.
	 */
	public static Date getDateToday15M() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.MINUTE, (c.get(Calendar.MINUTE) / 15) * 15);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	/**
	 * Formats with DEFAULT_DATE_FORMAT. A null date gives "".
	 */
	public static String parseDateToString(Date date) {
		return parseDateToString(date, DEFAULT_DATE_FORMAT);
	}

	/**
	 * A null or empty format means DEFAULT_DATE_FORMAT. A null date gives "".
	 */
	public static String parseDateToString(Date date, String format) {
		if (date == null) return "";
		if (format == null || format.isEmpty()) format = DEFAULT_DATE_FORMAT;
		return new SimpleDateFormat(format, Locale.ENGLISH).format(date);
	}

	/**
	 * Reads any of PARSE_FORMATS; the whole text must match. Returns null for null, empty or
	 * unreadable text.
	 */
	public static Date parseStringToDate(String date) {
		if (date == null) return null;
		String text = date.trim();
		if (text.isEmpty()) return null;
		for (String format : PARSE_FORMATS) {
			SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
			sdf.setLenient(false);
			ParsePosition pos = new ParsePosition(0);
			Date d = sdf.parse(text, pos);
			if (d != null && pos.getIndex() == text.length()) return d;
		}
		return null;
	}

	//endregion

	//region Dialogs and toasts

	public static void popupToast(final String message, Context ctx, final boolean longToast) {
		// Callers off any screen pass null: the launcher's application context serves them.
		final Context context = ctx != null ? ctx : OriaLauncher.applicationContext;
		if (context == null) {
			Log.w(TAG, "Toast without a context: " + message);
			return;
		}
		Runnable show = new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, message, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
			}
		};
		// A toast needs a looper: one from a background thread is shown from the main thread.
		if (Looper.myLooper() == Looper.getMainLooper()) show.run();
		else new Handler(Looper.getMainLooper()).post(show);
	}

	public static void showErrorDialog(Context ctx, String message) {
		showDialog(ctx, "Error", message);
	}

	public static void showValidationDialog(Context ctx, String message) {
		showDialog(ctx, "Validation", message);
	}

	/**
	 * An alert with a single OK button. A dialog needs an activity: without one the message is
	 * shown as a toast instead.
	 */
	public static void showDialog(Context ctx, final String title, final String message) {
		if (!(ctx instanceof Activity)) {
			Log.w(TAG, title + ": " + message);
			popupToast(message, ctx, true);
			return;
		}
		final Activity activity = (Activity) ctx;
		if (activity.isFinishing() || activity.isDestroyed()) return;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity)
						.setTitle(title)
						.setMessage(message)
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						})
						.show();
			}
		});
	}

	/**
	 * The message of the exception a JSON builder throws when a mandatory field is empty or out of
	 * range.
	 */
	public static String formatJSONBuildValidationMsg(String fieldName) {
		return "Validation failed building JSON: field '" + fieldName + "' is missing or invalid.";
	}

	/**
	 * A spinner with a "Loading..." text that cannot be cancelled; the caller shows and dismisses
	 * it.
	 */
	public static AlertDialog CreateLoadingDialog(Context ctx) {
		LinearLayout layout = new LinearLayout(ctx);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		int pad = Math.round(24 * ctx.getResources().getDisplayMetrics().density);
		layout.setPadding(pad, pad, pad, pad);
		layout.addView(new ProgressBar(ctx));
		TextView text = new TextView(ctx);
		text.setText("Loading...");
		text.setPadding(pad, 0, 0, 0);
		layout.addView(text);
		return new AlertDialog.Builder(ctx).setView(layout).setCancelable(false).create();
	}

	//endregion

	//region Navigation

	/**
	 * Back to the home screen, dropping the screens above it.
	 */
	public static void goHome(Context ctx) {
		startClearTop(ctx, HomeScreen.class);
	}

	/**
	 * Back to the login screen, dropping the screens above it, after the back office refused the user:
	 * "Forced" has LoginScreen log the user out and say why.
	 */
	public static void goLogout(Context ctx) {
		startClearTop(ctx, new Intent(ctx, LoginScreen.class).putExtra("Forced", true));
	}

	private static void startClearTop(Context ctx, Class<?> screen) {
		startClearTop(ctx, new Intent(ctx, screen));
	}

	private static void startClearTop(Context ctx, Intent intent) {
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(intent);
	}

	//endregion

	//region Arrays

	public static int[] listToArray(List<Integer> list) {
		if (list == null) return new int[0];
		int[] array = new int[list.size()];
		for (int i = 0; i < array.length; i++) array[i] = list.get(i);
		return array;
	}

	/**
	 * A new list the caller may change. A null array (an extra that was never put) gives an empty
	 * list.
	 */
	public static List<Integer> ArrayToList(int[] array) {
		List<Integer> list = new ArrayList<Integer>();
		if (array == null) return list;
		for (int i : array) list.add(i);
		return list;
	}

	public static String[] listStringToArray(List<String> list) {
		if (list == null) return new String[0];
		return list.toArray(new String[0]);
	}

	//endregion

	//region Files

	/**
	 * Writes a drawing's bytes to the app's drawings folder, keyed by its GUID. Returns the file's
	 * path, or null when it could not be written.
	 */
	public static String persistDrawing(Context ctx, byte[] data, UUID guid) {
		File file = drawingFile(ctx, guid);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(data);
			return file.getAbsolutePath();
		} catch (IOException ex) {
			Log.e(TAG, "Could not write drawing " + file, ex);
			return null;
		}
	}

	/**
	 * The bytes persistDrawing stored under this GUID, or null when there are none.
	 */
	public static byte[] getDrawing(Context ctx, UUID guid) {
		return getDrawing(ctx, drawingFile(ctx, guid).getAbsolutePath());
	}

	/**
	 * The bytes of the drawing file at this path, or null when there is none.
	 */
	public static byte[] getDrawing(Context ctx, String filePath) {
		if (filePath == null) return null;
		File file = new File(filePath);
		if (!file.isFile()) return null;
		try {
			return file2Array(file);
		} catch (IOException ex) {
			Log.e(TAG, "Could not read drawing " + filePath, ex);
			return null;
		}
	}

	private static File drawingFile(Context ctx, UUID guid) {
		return new File(new File(ctx.getFilesDir(), "drawings"), guid.toString());
	}

	public static byte[] file2Array(File file) throws IOException {
		try (InputStream in = new FileInputStream(file)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
			return out.toByteArray();
		}
	}

	/**
	 * Absolute paths of every file under the folder, its subfolders included.
	 */
	public static ArrayList<String> getFilesFromDir(String path) {
		ArrayList<String> result = new ArrayList<String>();
		File[] files = new File(path).listFiles();
		if (files == null) return result;
		for (File f : files) {
			if (f.isDirectory()) result.addAll(getFilesFromDir(f.getAbsolutePath()));
			else result.add(f.getAbsolutePath());
		}
		return result;
	}

	public static boolean isStorageWriteable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * Turns the pixels of a camera JPEG the way its EXIF orientation says, and rewrites it upright.
	 */
	public static void setCameraPicOrientation(String path) throws IOException {
		ExifInterface exif = new ExifInterface(path);
		int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		int degrees;
		switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90: degrees = 90; break;
			case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
			case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
			default: return;
		}
		Bitmap bmp = BitmapFactory.decodeFile(path);
		if (bmp == null) return;
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		Bitmap rotated = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
		try (FileOutputStream out = new FileOutputStream(path)) {
			rotated.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		exif = new ExifInterface(path);
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
		exif.saveAttributes();
	}

	//endregion

	//region Device

	public static void hideKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		if (view == null) view = activity.getWindow().getDecorView();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void showKeyboard(Activity activity, View view) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	public static boolean isNetworkAvailable(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) return false;
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	//endregion

	public static String ThrowableToString(Throwable ex) {
		if (ex == null) return "";
		StringWriter sw = new StringWriter();
		ex.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}
}
