/*
 * Operations an upload service offers across processes: add a mission, cancel all, and register or
 * unregister a callback. IUploadService receives these calls and UploadServiceProxy sends them.
 */
package com.vallalia.lvtu.remote;

import com.vallalia.lvtu.model.UploadMission;

public interface MissionRunner extends android.os.IInterface {
	public void cancelAll() throws android.os.RemoteException;

	public void registerCallback(IUploadCallback callback)
			throws android.os.RemoteException;

	public void addMission(UploadMission mission)
			throws android.os.RemoteException;

	public void unregisterCallback(IUploadCallback callback)
			throws android.os.RemoteException;

}
