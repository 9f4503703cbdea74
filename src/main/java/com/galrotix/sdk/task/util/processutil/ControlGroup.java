package com.galrotix.sdk.task.util.processutil;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Control Group
 */
public class ControlGroup implements Parcelable {
	/** ControlGroup's ID */
	public final int id;
	/** ControlGroup's subsystem name */
	public final String subsystems;
	/** ControlGroup's group hierarchy */
	public final String group;
	
	/**
	 * @param line A line of /proc/[pid]/cgroup
	 * @throws NumberFormatException If can't parse int
	 * @throws IndexOutOfBoundsException If can't parse line
	 */
	protected ControlGroup(String line) throws NumberFormatException, IndexOutOfBoundsException {
		// Expects "id:subsystems:group". For example, "4:cpu,cpuacct:/apps" gives id 4, subsystems
		// "cpu,cpuacct" and group "/apps". Any text after a third colon is dropped. An empty
		// trailing field is removed by split, so "4:cpu:" throws.
		String[] parts = line.split(":");
		id = Integer.parseInt(parts[0]);
		subsystems = parts[1];
		group = parts[2];
	}
	
	// Parcelable implementation
	
	protected ControlGroup(Parcel in) {
		// Reads fields in the same order writeToParcel writes them.
		id = in.readInt();
		subsystems = in.readString();
		group = in.readString();
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(subsystems);
		out.writeString(group);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<ControlGroup> CREATOR = new Parcelable.Creator<ControlGroup>() {
		@Override
		public ControlGroup createFromParcel(Parcel in) {
			return new ControlGroup(in);
		}
		@Override
		public ControlGroup[] newArray(int size) {
			return new ControlGroup[size];
		}
	};
}
