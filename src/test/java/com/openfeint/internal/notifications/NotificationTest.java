/*
 * Renders offline notification toasts under Robolectric and reads back the toast's view: the
 * progress form fills both text fields and sits at the top, the unlock form shows the description
 * and picks its icon by image name, and showFor re-shows a toast until its span has passed.
 */
package com.openfeint.internal.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.openfeint.api.Notification.Category;
import com.openfeint.api.Notification.Type;
import com.openfeint.api.R;
import com.openfeint.internal.OpenFeintInternal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

	private View shown(String imageName, String earnedDescr) {
		// Re-initialized on each call so that resource lookups by name resolve against the test
		// application's package.
		OpenFeintInternal.initialize(RuntimeEnvironment.getApplication());
		if (earnedDescr == null) OfflineCasolappsNotification.show(imageName, "Level 2", Category.Achievement, Type.Success, 40);
		else OfflineCasolappsNotification.showUnlockNotification(imageName, "Medal", earnedDescr, Category.Achievement, Type.Success);
		// Drains the main looper so that work posted there has run before the latest toast is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getLatestToast().getView();
	}

	private String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private int icon(String imageName) {
		ImageView icon = shown(imageName, "Won").findViewById(R.id.of_icon);
		// The result is -1 for a hidden icon, 0 for a visible icon with no drawable, and otherwise
		// the drawable's resource id.
		if (icon.getVisibility() == View.INVISIBLE) return -1;
		return icon.getDrawable() == null ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showPutsProgressToastAtTop() {
		View view = shown("normal", null);
		assertEquals("Level 2", text(view, R.id.of_text1));
		assertEquals("Progress 40%", text(view, R.id.of_text2));
		assertEquals(Gravity.TOP, ShadowToast.getLatestToast().getGravity());
	}

	@Test
	public void unlockShowsDescriptionAndIconByName() {
		assertEquals("Won", text(shown("gold", "Won"), R.id.of_text2));
		assertEquals(R.drawable.bronze, icon("bronze"));
		assertEquals(R.drawable.silver, icon("silver"));
		// Mixed names pin down which match wins: silver_gold must give gold, and gold_normal must
		// give normal.
		assertEquals(R.drawable.gold, icon("silver_gold"));
		assertEquals(R.drawable.normal, icon("gold_normal"));
		assertEquals(0, icon("plain"));
		assertEquals(-1, icon(null));
	}

	@Test
	public void showForReshowsUntilTimePasses() throws Exception {
		ToastTimeDealer.showFor(Toast.makeText(RuntimeEnvironment.getApplication(), "Hi", Toast.LENGTH_LONG), 3000);
		Thread.sleep(4500);
		// A 3000 ms span must lead to exactly two shows of the toast within 4.5 s of real time.
		assertEquals(2, ShadowToast.shownToastCount());
	}

}
