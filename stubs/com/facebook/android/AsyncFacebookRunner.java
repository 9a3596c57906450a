// Stand-in for the Facebook SDK's runner of requests on a background thread.
package com.facebook.android;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public class AsyncFacebookRunner {

	private final Facebook fb;

	public AsyncFacebookRunner(Facebook fb)
	{
		this.fb = fb;
	}

	public void logout(final Context context, final RequestListener listener)
	{
		new Thread() {
			@Override
			public void run()
			{
				// Unlike the SDK runner, errors here never reach the listener's error callbacks.
				listener.onComplete(fb.logout(context));
			}
		}.start();
	}

	public static interface RequestListener {
		public void onComplete(String response);
		public void onIOException(IOException e);
		public void onFileNotFoundException(FileNotFoundException e);
		public void onMalformedURLException(MalformedURLException e);
		public void onFacebookError(FacebookError e);
	}

}
