/*
 * Gives every request listener the same failure handling: each error callback writes the
 * exception's message and stack trace at error level under one tag, so subclasses differ only in
 * how they treat a finished response.
 */
package com.facebook.android;

import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

/**
 * Logs every request error; onComplete is left to the subclass.
 */
public abstract class BaseRequestListener implements AsyncFacebookRunner.RequestListener {

	private static final String TAG = "Facebook";

	public void onFacebookError(FacebookError e)
	{
		Log.e(TAG, e.getMessage(), e);
	}

	public void onFileNotFoundException(FileNotFoundException e)
	{
		Log.e(TAG, e.getMessage(), e);
	}

	public void onIOException(IOException e)
	{
		Log.e(TAG, e.getMessage(), e);
	}

	public void onMalformedURLException(MalformedURLException e)
	{
		Log.e(TAG, e.getMessage(), e);
	}

}
