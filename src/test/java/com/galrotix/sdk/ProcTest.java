/*
 * Reads the cgroups of the test's own JVM process with Cgroup.get and checks lookup by subsystem
 * name, including null for an unknown one. It then writes the Cgroup to a Parcel and reads it back
 * through CREATOR, comparing the content and the first group.
 */
package com.galrotix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.galrotix.sdk.task.util.processutil.Cgroup;
import com.galrotix.sdk.task.util.processutil.ControlGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProcTest {
    @Test
    public void readsThisProcessCgroupsAndParcelsThem() throws Exception {
        Cgroup cgroup = Cgroup.get((int) ProcessHandle.current().pid());
        assertFalse(cgroup.groups.isEmpty());
        ControlGroup first = cgroup.groups.get(0);
        // subsystems is a comma-separated list, so its first name finds the same group.
        assertEquals(first, cgroup.getGroup(first.subsystems.split(",")[0]));
        assertNull(cgroup.getGroup("no-such-subsystem"));

        Parcel parcel = Parcel.obtain();
        cgroup.writeToParcel(parcel, 0);
        // Rewinds the parcel so CREATOR reads from the start.
        parcel.setDataPosition(0);
        Cgroup copy = Cgroup.CREATOR.createFromParcel(parcel);
        assertEquals(cgroup.content, copy.content);
        assertEquals(first.group, copy.groups.get(0).group);
    }
}
