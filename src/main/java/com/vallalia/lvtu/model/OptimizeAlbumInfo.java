/*
 * Carries one album's name and its counts of files, optimized files and skipped files across a
 * Parcel. The parcel constructor reads them back in the order writeToParcel writes them: name
 * first, then the three counts.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrelor.core.d.ParcelHelper;

public class OptimizeAlbumInfo implements Parcelable {

	public String albumName;
	public int fileCount;
	public int optimizedCount;
	public int skippedCount;
	
	public OptimizeAlbumInfo() {
	}

	public OptimizeAlbumInfo(Parcel parcel) {
		this.albumName = ParcelHelper.e(parcel);
		this.fileCount = parcel.readInt();
		this.optimizedCount = parcel.readInt();
		this.skippedCount = parcel.readInt();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelHelper.a(dest, albumName);
		dest.writeInt(fileCount);
		dest.writeInt(optimizedCount);
		dest.writeInt(skippedCount);
	}

	public static final Creator<OptimizeAlbumInfo> CREATOR = new OptimizeAlbumInfoCreator();
	
}
