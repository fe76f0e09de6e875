package com.syvara.WS;

import android.util.Log;

import com.syvara.WS.Utils.Utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Keeps the stack trace of an uncaught exception in a file in the log folder, then hands the
 * exception on to the handler that was in place before (which ends the process).
 */
public class CustomExceptionHandler implements Thread.UncaughtExceptionHandler {

	private final Thread.UncaughtExceptionHandler defaultHandler;
	private final String localPath;

	/**
	 * @param localPath the folder the trace files go to
	 * @param url where traces would be posted; the launcher gives none, so they stay local
	 */
	public CustomExceptionHandler(String localPath, String url) {
		this.localPath = localPath;
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		String fileName = "stacktrace_" + Utils.parseDateToString(Utils.getDateToday(), "yyyyMMdd_HHmmss_SSS") + ".txt";
		writeToFile(Utils.ThrowableToString(ex), fileName);
		if (defaultHandler != null) defaultHandler.uncaughtException(thread, ex);
	}

	private void writeToFile(String stacktrace, String fileName) {
		File folder = new File(localPath);
		folder.mkdirs();
		try (FileWriter writer = new FileWriter(new File(folder, fileName))) {
			writer.write(stacktrace);
		} catch (IOException ioex) {
			Log.e("CustomExceptionHandler", "Could not write " + fileName, ioex);
		}
	}
}
