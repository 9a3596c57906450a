/*
 * Wraps one Facebook client for an activity. The constructor restores any stored session and
 * registers one SessionListener for both auth and logout events from SessionEvents. login() starts
 * authorization only when the session is not valid, and its dialog listener reports each outcome
 * back through SessionEvents. logout() runs asynchronously, and its listener posts the finish
 * event through a Handler created at construction. postMessageOnWall falls back to login when no
 * valid session exists.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

/**
 * Facebook session flow: restores a saved session, persists it on auth success
 * and clears it on logout finish.
 */
public class FacebookConnector {

	private Facebook facebook = null; 
	private SessionListener mSessionListener = new SessionListener();
	private Context context;
	private Handler mHandler;
	private String[] permissions;
	private Activity activity;

	public FacebookConnector(String appId, Activity activity, Context context,
			String[] permissions)
	{
		this.facebook = new Facebook(appId);

		// Restoring before any call lets login() and postMessageOnWall find a stored valid session
		// and skip authorization.
		SessionStore.restore(this.facebook, context);
		SessionEvents.addAuthListener(mSessionListener);
		SessionEvents.addLogoutListener(mSessionListener);

		this.context = context;
		this.permissions = permissions;
		// The no-argument Handler binds to the looper of the constructing thread, so logout
		// completion is delivered on that thread.
		mHandler = new Handler();
		this.activity = activity;
	}
	
	public Facebook getFacebook()
	{
		return this.facebook;
	}

	public void login()
	{
		if (!facebook.isSessionValid()) {
			facebook.authorize(activity, permissions,
					new LoginDialogListener());
		}
	}

	public void logout()
	{
		SessionEvents.onLogoutBegin();
		AsyncFacebookRunner asyncRunner = new AsyncFacebookRunner(facebook);
		// The stored context is passed to the runner's logout.
		asyncRunner.logout(this.context, new LogoutRequestListener());
	}

	public void postMessageOnWall(String msg, byte[] picture)
			throws FileNotFoundException, MalformedURLException, IOException
	{
		if (facebook.isSessionValid()) {
			Bundle bundle = new Bundle();

			bundle.putString("message", msg);

			// A null picture posts text only to me/feed; otherwise the message and the raw bytes
			// go together to me/photos.
			if (picture == null) {
				facebook.request("me/feed", bundle, "POST");
			} else {
				bundle.putByteArray("picture", picture);
				facebook.request("me/photos", bundle, "POST");
			}

		} else {
			// Without a valid session nothing is posted; the message is dropped after login
			// starts, so callers must post again once authorized.
			login();
		}

	}

	private final class LoginDialogListener implements Facebook.DialogListener {
		public void onComplete(Bundle values)
		{
			SessionEvents.onLoginSuccess();
		}

		public void onFacebookError(FacebookError error)
		{
			SessionEvents.onLoginError(error.getMessage());
		}

		public void onError(DialogError error)
		{
			SessionEvents.onLoginError(error.getMessage());
		}

		public void onCancel()
		{
			// A cancel is reported as a login error with a fixed message rather than as a separate
			// event.
			SessionEvents.onLoginError("Action Canceled");
		}

	}

	public class LogoutRequestListener extends BaseRequestListener {
		public void onComplete(String response)
		{
			// Posting moves the finish event onto the Handler's thread, whatever thread delivered
			// this callback.
			mHandler.post(new Runnable() {
				public void run()
				{
					SessionEvents.onLogoutFinish();
				}
			});
		}

		/**
		 * Errors finish the logout too, so the saved session is cleared.
		 */
		@Override
		public void onFacebookError(FacebookError e)
		{
			// A null response is passed because onComplete ignores its argument.
			onComplete(null);
		}

		@Override
		public void onFileNotFoundException(FileNotFoundException e)
		{
			onComplete(null);
		}

		@Override
		public void onIOException(IOException e)
		{
			onComplete(null);
		}

		@Override
		public void onMalformedURLException(MalformedURLException e)
		{
			onComplete(null);
		}
	}

	private class SessionListener implements SessionEvents.AuthListener, SessionEvents.LogoutListener {
		public void onAuthSucceed()
		{
			// Persists the token state of the shared facebook instance, so the next constructor's
			// restore can reuse it.
			SessionStore.save(facebook, context);

		}

		public void onAuthFail(String error)
		{
		}

		public void onLogoutBegin()
		{
		}

		public void onLogoutFinish()
		{
			// Clearing the store means a later restore finds no session.
			SessionStore.clear(context);
		}
	}

}
