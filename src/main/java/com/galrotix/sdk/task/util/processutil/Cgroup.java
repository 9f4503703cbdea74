/*
 * Reads /proc/<pid>/cgroup through ProcFile and parses each line into a ControlGroup. getGroup
 * finds a group by subsystem name. The Parcel form writes the ProcFile fields first and then the
 * group list, and it is read back in the same order.
 */
package com.galrotix.sdk.task.util.processutil;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.ArrayList;

public final class Cgroup extends ProcFile {
	public final ArrayList<ControlGroup> groups;

	private Cgroup(String path) throws IOException {
		super(path);
		String[] lines = content.split("\n");
		groups = new ArrayList<ControlGroup>();
		for (String line : lines) {
			// A line that fails to parse, such as a blank one, is dropped silently.
			try { groups.add(new ControlGroup(line)); }
			catch (Exception e) { }			
		}
	}
	
	public static Cgroup get(int pid) throws IOException {
		return new Cgroup(String.format("/proc/%d/cgroup", pid));
	}
	
	public ControlGroup getGroup(String subsystem) {
		for (ControlGroup group : groups) {
			// Subsystems are comma-separated and must match exactly, so "cpu,cpuacct" matches
			// "cpu" but not "cp". The first matching group wins, and the result is null when there
			// is none.
			for (String sub : group.subsystems.split(",")) {
				if (sub.equals(subsystem)) return group;
			}
		}
		return null;
	}
	
	// Parcelable
	
	private Cgroup(Parcel in) {
		super(in);
		groups = in.createTypedArrayList(ControlGroup.CREATOR);
	}
	
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeTypedList(groups);
	}
	
	public static final Parcelable.Creator<Cgroup> CREATOR = new Parcelable.Creator<Cgroup>() {
		public Cgroup createFromParcel(Parcel in) {
			return new Cgroup(in);
		}
		
		public Cgroup[] newArray(int size) {
			return new Cgroup[size];
		}
	};
}
