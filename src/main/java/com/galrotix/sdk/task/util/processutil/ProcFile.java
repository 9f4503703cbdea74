/*
 * A File whose full text is read once, at construction, and kept in content. Later reads use this
 * snapshot, not the disk. The Parcel form holds the absolute path followed by the content, and the
 * Parcel constructor reads them in that order.
 */
package com.galrotix.sdk.task.util.processutil;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * A file in /proc
 */
public class ProcFile extends File implements Parcelable {
	public final String content;

	/**
	 * @param path Path of the file to open
	 * @throws IOException If can't read file
	 */
	protected ProcFile(String path) throws IOException {
		super(path);
		content = readFile(path);
	}

	protected static String readFile(String path) throws IOException {
		BufferedReader br = null;
		try {
			StringBuilder text = new StringBuilder();
			br = new BufferedReader(new FileReader(path));
			String line = br.readLine();
			String sep = "";

			// Lines are joined with "\n" and no trailing newline, so "a\nb\n" on disk gives "a\nb"
			// and an empty file gives "". The reader is closed in finally even when reading
			// throws.
			while (line != null) {
				text.append(sep);
				text.append(line);
				sep = "\n";
				line = br.readLine();
			}

			return text.toString();
		} finally {
			if (br != null) br.close();
		}

	}

	@Override
	public long length() {
		// Reports the number of chars in content, not the size on disk.
		return content.length();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(getAbsolutePath());
		out.writeString(content);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	protected ProcFile(Parcel in) {
		super(in.readString());
		content = in.readString();
	}

	public static final Parcelable.Creator<ProcFile> CREATOR = new Parcelable.Creator<ProcFile>() {
		@Override
		public ProcFile createFromParcel(Parcel in) {
			return new ProcFile(in);
		}

		@Override
		public ProcFile[] newArray(int size) {
			return new ProcFile[size];
		}
	};
}
