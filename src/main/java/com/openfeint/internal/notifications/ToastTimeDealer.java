/*
 * Keeps a toast on screen for roughly a given number of milliseconds by re-showing it from a
 * background thread every 1750 ms. The loop uses <=, so a duration of zero still shows the toast
 * once.
 */
package com.openfeint.internal.notifications;

import android.widget.Toast;

public class ToastTimeDealer
{
	public static void showFor(final Toast aToast, final long durationInMilliseconds)
	{
		aToast.setDuration(Toast.LENGTH_SHORT);
		Thread t = new Thread(){ 
			long timeElapsed = 0 ;
			
			public void run()
			{
				try	
				{
					while(timeElapsed <= durationInMilliseconds)
					{
						long start = System.currentTimeMillis();
						aToast.show();
						sleep(1750);
						timeElapsed += (System.currentTimeMillis() - start); 
					}

				}	
				catch (InterruptedException e)
				{ 

				} 
			} 

		};
		t.start();
	}
}
