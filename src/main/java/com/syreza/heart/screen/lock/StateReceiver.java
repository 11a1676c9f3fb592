/*
 * Opens ZipperLockActivity in a new task when the screen turns off or boot completes, and records
 * the latest screen state in wasScreenOn.
 */
package com.syreza.heart.screen.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StateReceiver extends BroadcastReceiver
{
	/**
	 * Static, so it keeps the last screen state between broadcasts within the process; it starts
	 * as true.
	 */
	public static boolean wasScreenOn = true;
    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF))
        {
        	
        	wasScreenOn = false;
            Intent  icintent =new Intent(context, ZipperLockActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
            icintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(icintent);
        }
        else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON))
        {
            wasScreenOn = true;
            Intent  icintent =new Intent(context, ZipperLockActivity.class);
            icintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           
        }
        else if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED))
        {
        	// Boot uses the same launch as screen-off, but it leaves wasScreenOn unchanged.
        	Intent i = new Intent(context, ZipperLockActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }
}
