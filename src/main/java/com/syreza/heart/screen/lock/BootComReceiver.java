/*
 * Starts ZipperService whenever this receiver gets a broadcast, unless the "checkbox" flag saved
 * in AUTHENTICATION_FILE_NAME is false; a missing flag counts as true.
 */
package com.syreza.heart.screen.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BootComReceiver extends BroadcastReceiver {
@Override
public void onReceive(Context context, Intent intent)
{     SharedPreferences preferences = context.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);
if(preferences.getBoolean("checkbox",true))
{

Intent newintent = new Intent(context,ZipperService.class);
context.startService(newintent);
}

}

}
