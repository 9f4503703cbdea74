/*
 * Sends broadcasts or direct onReceive calls to the SDK's receivers and checks what follows. A
 * connectivity change sends held events and reloads the tasks, an installed package finishes the
 * running task, and the test receiver logs its action.
 */
package com.galrotix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.galrotix.sdk.data.statistics.NetChangedReceiver;
import com.galrotix.sdk.plugin.e;
import com.galrotix.sdk.task.d.TaskStore;
import com.galrotix.sdk.task.service.TaskReceiver;
import com.galrotix.sdk.task.service.TaskTestReceiver;
import com.galrotix.sdk.task.util.TaskStates;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ReceiverTest extends SdkTest {
    private void broadcast(Intent intent) {
        activity.sendBroadcast(intent);
        // sendBroadcast only queues delivery; idling the main looper runs the receivers before the
        // method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectivityChangeSendsTheHeldEventsAndReloadsTheTasks() throws Exception {
        holdEvent();
        TaskStore store = TaskStore.a();
        store.g("{\"tasks\":[]}");
        new NetChangedReceiver().onReceive(activity, new Intent(Intent.ACTION_SCREEN_ON));
        // With e.b null the first connectivity broadcast neither sends the held event nor refills
        // the emptied store, as the check after the wait shows; with e.b restored the second does
        // both.
        e.b = null;
        broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        e.b = activity;
        Thread.sleep(500);
        assertTrue(!server.events.toString().contains("held") && store.d().isEmpty());
        broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        until(() -> server.events.toString().contains("held") && store.d().size() == 3);
    }

    @Test
    public void installedPackageFinishesItsRunningTask() throws Exception {
        TaskStore.a().c("t1").setTaskState(TaskStates.RUNNING);
        // Another package leaves t1 running; com.example.puzzle finishes it.
        new TaskReceiver().onReceive(activity, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        assertEquals(TaskStates.RUNNING, TaskStore.a().c("t1").getTaskState());
        new TaskReceiver().onReceive(activity, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.puzzle")));
        // Reloads tasks.json, so the finished state is checked after the store is refilled.
        startSdk();
        assertEquals(TaskStates.FINISHED, TaskStore.a().c("t1").getTaskState());
    }

    @Test
    public void testReceiverLogsItsAction() {
        // A null Intent passed directly logs nothing, since the tag's log holds only the
        // broadcast's line.
        new TaskTestReceiver().onReceive(activity, null);
        broadcast(new Intent("com.galrotix.sdk.TASK_TEST"));
        assertEquals("[TaskTestReceiver receiver action:com.galrotix.sdk.TASK_TEST]",
                ShadowLog.getLogsForTag("galrotix").stream().map(log -> log.msg).toList().toString());
    }
}
