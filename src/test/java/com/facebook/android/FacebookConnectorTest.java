/*
 * Drives the connector under Robolectric against the SDK stubs, checking that a saved session
 * carries over to the next connector, that login errors reach listeners, that both logout paths
 * wipe the saved session, and that posts appear as the stub's request log lines.
 */
package com.facebook.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FacebookConnectorTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).get();

	private FacebookConnector connector()
	{
		return new FacebookConnector("123", activity, activity, new String[] { "publish_stream" });
	}

	@Test
	public void loginSavesSessionThatNextConnectorRestoresAndKeeps()
	{
		connector().login();
		FacebookConnector next = connector();
		assertTrue(next.getFacebook().isSessionValid());
		next.getFacebook().setAccessToken("kept");
		// A session that is already valid must not be re-authorized; the stub's authorize would
		// have replaced "kept" with "token-123".
		next.login();
		assertEquals("kept", next.getFacebook().getAccessToken());
	}

	@Test
	public void loginErrorsReachEveryAuthListener()
	{
		final StringBuilder failures = new StringBuilder();
		SessionEvents.addAuthListener(new SessionEvents.AuthListener() {
			public void onAuthSucceed() {}
			public void onAuthFail(String error) { failures.append(error); }
		});
		SessionEvents.onLoginError("Action Canceled");
		assertEquals("Action Canceled", failures.toString());
	}

	@Test
	public void logoutClearsSavedSession() throws Exception
	{
		FacebookConnector connector = connector();
		connector.login();
		// Given null, the error callback must still leave the saved session cleared once
		// main-looper work has run.
		connector.new LogoutRequestListener().onIOException(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(connector().getFacebook().isSessionValid());
		connector = connector();
		connector.login();
		connector.logout();
		// Logout finishes on a background thread, so this polls up to 300 times at 10 ms, about 3
		// seconds, draining the main looper each round.
		for (int i = 0; i < 300 && connector().getFacebook().isSessionValid(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(connector().getFacebook().isSessionValid());
	}

	@Test
	public void postGoesToFeedOrPhotosWithSessionOnly() throws Exception
	{
		FacebookConnector connector = connector();
		// Made with no session, this post must leave no request log line, so three posts give two
		// lines.
		connector.postMessageOnWall("dropped", null);
		connector.postMessageOnWall("hi", null);
		connector.postMessageOnWall("look", new byte[] { 1 });
		List<ShadowLog.LogItem> posts = ShadowLog.getLogsForTag("Facebook");
		assertEquals(2, posts.size());
		assertTrue(posts.get(0).msg.matches("POST me/feed .*message=hi.*"));
		assertTrue(posts.get(1).msg.matches("POST me/photos .*(picture=.*look|look.*picture=).*"));
	}

}
