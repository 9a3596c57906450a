// Stand-in for the Facebook SDK's sign-in service and Graph API: signs in at once, request only logs.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class Facebook {

	private final String mAppId;
	private String mAccessToken;
	private long mAccessExpires;

	public Facebook(String appId)
	{
		mAppId = appId;
	}

	public boolean isSessionValid()
	{
		// Unlike the SDK, which counts an expiry of 0 as never expiring, 0 here makes the session
		// invalid.
		return mAccessToken != null
				&& System.currentTimeMillis() < mAccessExpires;
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener)
	{
		mAccessToken = "token-" + mAppId;
		mAccessExpires = System.currentTimeMillis() + 3600 * 1000L;
		listener.onComplete(new Bundle());
	}

	public String request(String graphPath, Bundle params, String httpMethod)
	{
		Log.i("Facebook", httpMethod + " " + graphPath + " " + params);
		return "{}";
	}

	public String logout(Context context)
	{
		mAccessToken = null;
		mAccessExpires = 0;
		return "true";
	}

	public String getAccessToken()
	{
		return mAccessToken;
	}

	public void setAccessToken(String token)
	{
		mAccessToken = token;
	}

	public long getAccessExpires()
	{
		return mAccessExpires;
	}

	public void setAccessExpires(long time)
	{
		mAccessExpires = time;
	}

	public static interface DialogListener {
		public void onComplete(Bundle values);
		public void onFacebookError(FacebookError e);
		public void onError(DialogError e);
		public void onCancel();
	}

}
