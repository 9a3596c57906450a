// Stand-in for OpenFeint's notification base (closed SDK): builds the view, then shows it as a toast.
package com.openfeint.internal.notifications;

import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import com.openfeint.api.Notification;

import java.util.Map;

/**
 * Keeps only the image name and text, and calls showToast just when createView returns true.
 */
public abstract class NotificationBase extends Notification {

	protected View displayView;
	protected Toast toast;
	protected String imageName;
	private String text;

	protected NotificationBase(String imageName, String text, Category category, Type type,
			Map<String, Object> extras) {
		this.imageName = imageName;
		this.text = text;
	}

	public String getText() {
		return text;
	}

	protected void checkDelegateAndView() {
		if (createView()) {
			showToast();
		}
	}

	protected abstract boolean createView();

	protected abstract void drawView(Canvas canvas);

	protected abstract void showToast();

}
