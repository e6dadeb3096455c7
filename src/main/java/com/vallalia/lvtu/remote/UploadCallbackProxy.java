/*
 * Sends IUploadCallback calls to a remote binder. Each method writes the interface token and
 * arguments into a pooled parcel. It then makes a blocking transaction with MissionListener's code
 * and rethrows any exception the other side reported.
 */
package com.vallalia.lvtu.remote;

class UploadCallbackProxy implements IUploadCallback {
	UploadCallbackProxy(android.os.IBinder remote) {
		mRemote = remote;
	}

	public android.os.IBinder asBinder() {
		return mRemote;
	}

	@Override
	public void onUploadFinished() throws android.os.RemoteException {
		android.os.Parcel _data = android.os.Parcel.obtain();
		android.os.Parcel _reply = android.os.Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.vallalia.lvtu.remote.IUploadCallback");
			// Flags 0 makes the call synchronous, so the caller waits until the callback has run
			// on the other side.
			mRemote.transact(MissionListener.TRANSACTION_onUploadFinished, _data,
					_reply, 0);
			// Rethrows an exception the remote side wrote into the reply. A normal reply carries
			// none.
			_reply.readException();
		} finally {
			// Recycled in finally, so both parcels return to the pool even when transact throws.
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void onProgressUpdate(int tid, long progress, long total)
			throws android.os.RemoteException {
		android.os.Parcel _data = android.os.Parcel.obtain();
		android.os.Parcel _reply = android.os.Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.vallalia.lvtu.remote.IUploadCallback");
			// Argument order must match the reads in MissionListener.onTransact.
			_data.writeInt(tid);
			_data.writeLong(progress);
			_data.writeLong(total);
			mRemote.transact(MissionListener.TRANSACTION_onProgressUpdate, _data,
					_reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void onSpeedUpdate(long speedPs, long speedAllI)
			throws android.os.RemoteException {
		android.os.Parcel _data = android.os.Parcel.obtain();
		android.os.Parcel _reply = android.os.Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.vallalia.lvtu.remote.IUploadCallback");
			_data.writeLong(speedPs);
			_data.writeLong(speedAllI);
			mRemote.transact(MissionListener.TRANSACTION_onSpeedUpdate, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	private android.os.IBinder mRemote;
}
