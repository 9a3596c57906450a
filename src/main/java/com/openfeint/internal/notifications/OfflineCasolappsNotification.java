/*
 * Builds and shows a two-line toast notification with a medal-style icon. The first line carries
 * the notification text, and the second shows either a progress percentage or an earned
 * description. The two static factories each construct an instance and pass it to
 * checkDelegateAndView from NotificationBase. createView inflates the layout into displayView,
 * drawView paints that view onto a canvas, and showToast attaches the same view to a Toast on the
 * UI thread.
 */
package com.openfeint.internal.notifications;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.openfeint.api.Notification;
import com.openfeint.api.R;
import com.openfeint.internal.OpenFeintInternal;
import com.openfeint.internal.RR;

import java.util.Map;

public class OfflineCasolappsNotification extends NotificationBase {

	/**
	 * Shown as a percentage only while earnedDescr is null.
	 */
	public int progress = 0;
	/**
	 * When non-null, this text replaces the progress line.
	 */
	public String earnedDescr = null;
	
	
	/**
	 * Leaves earnedDescr null, so the view shows the percentage.
	 */
	protected OfflineCasolappsNotification(String imageName, String name,
			 Notification.Category category, Notification.Type type,
			Map<String, Object> extras, int progress) {
		super(imageName, name, category, type, extras);
		this.progress = progress;
	}
	
	
	/**
	 * Sets earnedDescr, so the progress line is replaced and progress stays 0.
	 */
	protected OfflineCasolappsNotification(String imageName, String name,
			 String earnedDescr, Notification.Category category, Notification.Type type,
			Map<String, Object> extras) {
		super(imageName, name, category, type, extras);
		this.earnedDescr = earnedDescr;
	}


	public static void show(String imageName, String name, Notification.Category category, Notification.Type type, int progress) {
		// Extras are always null from both factories.
		OfflineCasolappsNotification notification = new OfflineCasolappsNotification(imageName, name, category, type, null, progress);
		notification.checkDelegateAndView();
	}
	
	public static void showUnlockNotification(String imageName, String name, String earnedDescr, Notification.Category category, Notification.Type type) {
		OfflineCasolappsNotification notification = new OfflineCasolappsNotification(imageName, name, earnedDescr, category, type, null);
		notification.checkDelegateAndView();
	}
	

	
	@Override
	protected boolean createView() {
		Context ctx = OpenFeintInternal.getInstance().getContext();
		LayoutInflater vi = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// The view is inflated without a parent, then kept in displayView for drawing and
		// toasting.
		displayView = vi.inflate(RR.layout("of_two_line_notification"), null);
		
		((TextView)displayView.findViewById(RR.id("of_text1"))).setText(getText());
		
		// For example, progress 40 gives a second line of "Progress 40%".
		if (earnedDescr == null) {
			((TextView)displayView.findViewById(RR.id("of_text2"))).setText("Progress " + progress + "%");
		} else {
			((TextView)displayView.findViewById(RR.id("of_text2"))).setText(earnedDescr);
		}
		
		ImageView imageView = displayView.findViewById(RR.id("of_icon"));
		
		// A null name makes the icon INVISIBLE, which keeps its space in the layout.
		if (imageName != null)
		{
			Resources res = OpenFeintInternal.getInstance().getContext().getResources();
			Drawable achieveIcon = null;
			
		    // The checks run in sequence without else, so the last matching keyword wins; for
		    // example, "gold_normal" gets the normal icon. A name matching none leaves the
		    // drawable null, so the image is cleared.
		    if (imageName.contains("bronze"))
		    	achieveIcon = res.getDrawable(R.drawable.bronze);
		    if (imageName.contains("silver"))
		    	achieveIcon = res.getDrawable(R.drawable.silver);
		    if (imageName.contains("gold"))
		    	achieveIcon = res.getDrawable(R.drawable.gold);
		    if (imageName.contains("normal"))
		    	achieveIcon = res.getDrawable(R.drawable.normal);
		    
			
			imageView.setImageDrawable(achieveIcon);
		}
		else
		{
			// hide the image view
			imageView.setVisibility(android.view.View.INVISIBLE);
		}
		
		return true;
	}

	@Override
	protected void drawView(Canvas canvas) {
		displayView.draw(canvas);
	}
	
	@Override
	protected void showToast() {
		// The Toast is created and shown inside the runnable, so both steps run on the UI thread.
		OpenFeintInternal.getInstance().runOnUiThread(new Runnable() {
			
			public void run() {
				Context ctx = OpenFeintInternal.getInstance().getContext();
				toast = new Toast(ctx);
				
				toast.setGravity(Gravity.TOP, 0, 0);
				toast.setDuration(Toast.LENGTH_LONG);
				// This adds 4 pixels of top padding to the view before it becomes the toast's
				// content.
				displayView.setPadding(0, 4, 0, 0);
				
                toast.setView(displayView);
                toast.show();
			}
		});
	}
	
}
