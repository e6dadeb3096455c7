/*
 * Calls an upload service makes back to a client across processes: upload finished, progress
 * against a total for an int id, and two speed values.
 */
package com.vallalia.lvtu.remote;

public interface IUploadCallback extends android.os.IInterface {
	public void onUploadFinished() throws android.os.RemoteException;

	public void onProgressUpdate(int tid, long progress, long total)
			throws android.os.RemoteException;

	public void onSpeedUpdate(long speedPs, long speedAllI)
			throws android.os.RemoteException;
}
