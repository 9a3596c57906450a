// Stand-in for OpenFeint's internal singleton (closed SDK): holds the game's context and runs work on the main thread.
package com.openfeint.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class OpenFeintInternal {

	private static OpenFeintInternal sInstance;
	private Context mContext;

	public static void initialize(Context context) {
		sInstance = new OpenFeintInternal();
		sInstance.mContext = context;
	}

	public static OpenFeintInternal getInstance() {
		return sInstance;
	}

	public Context getContext() {
		return mContext;
	}

	public void runOnUiThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

}
