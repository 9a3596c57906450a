/*
 * Persists a session across process restarts in one private preferences file: save writes the
 * token and expiry, restore copies them back, and clear empties the file.
 */
package com.facebook.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the access token and its expiry in SharedPreferences between runs.
 */
public class SessionStore {

	private static SharedPreferences prefs(Context context)
	{
		return context.getSharedPreferences("facebook-session", Context.MODE_PRIVATE);
	}

	public static void save(Facebook session, Context context)
	{
		// The expiry slot holds whatever getAccessExpires returns, which with the stub session is
		// an absolute time, not a duration.
		prefs(context).edit().putString("access_token", session.getAccessToken())
				.putLong("expires_in", session.getAccessExpires()).commit();
	}

	public static void restore(Facebook session, Context context)
	{
		// With nothing saved, this sets a null token and expiry 0, which leaves the session
		// invalid.
		session.setAccessToken(prefs(context).getString("access_token", null));
		session.setAccessExpires(prefs(context).getLong("expires_in", 0));
	}

	public static void clear(Context context)
	{
		prefs(context).edit().clear().commit();
	}

}
