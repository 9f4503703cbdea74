/*
 * Each broadcast with a non-null intent has its action, prefixed with a label, passed to d.k, and
 * a null intent is ignored.
 */
package com.galrotix.sdk.task.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galrotix.sdk.task.util.d;

public class TaskTestReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		d.k("TaskTestReceiver receiver action:" + action);
	}

}
