package com.galrotix.sdk.task.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands every broadcast, with its context and intent, to InstallHandler.a().
 */
public class TaskReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		InstallHandler.a().a(context, intent);
	}

}
