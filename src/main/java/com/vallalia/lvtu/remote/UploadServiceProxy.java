/*
 * Sends MissionRunner calls to a remote upload service binder. Each method writes the interface
 * token and arguments into a pooled parcel and makes a blocking transaction using IUploadService's
 * codes. It then rethrows any exception reported in the reply. Both parcels are recycled in
 * finally whatever happens.
 */
package com.vallalia.lvtu.remote;

import com.vallalia.lvtu.model.UploadMission;

class UploadServiceProxy implements MissionRunner {
	UploadServiceProxy(android.os.IBinder remote) {
		mRemote = remote;
	}

	public android.os.IBinder asBinder() {
		return mRemote;
	}

	@Override
	public void cancelAll() throws android.os.RemoteException {
		android.os.Parcel _data = android.os.Parcel.obtain();
		android.os.Parcel _reply = android.os.Parcel.obtain();
		try {
			// This token must equal IUploadService's DESCRIPTOR, or enforceInterface on the
			// receiving side rejects the call.
			_data.writeInterfaceToken("com.vallalia.lvtu.remote.IUploadService");
			mRemote.transact(IUploadService.TRANSACTION_cancelAll, _data,
					_reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void registerCallback(IUploadCallback callback)
			throws android.os.RemoteException {
		android.os.Parcel _data = android.os.Parcel.obtain();
		android.os.Parcel _reply = android.os.Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.vallalia.lvtu.remote.IUploadService");
			// A null callback is sent as a null binder. A non-null one is sent as its binder,
			// which the stub turns back into a callback through MissionListener.asInterface.
			_data.writeStrongBinder((((callback != null)) ? (callback
					.asBinder()) : (null)));
			mRemote.transact(IUploadService.TRANSACTION_registerCallback, _data,
					_reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void addMission(UploadMission mission)
			throws android.os.RemoteException {
		android.os.Parcel _data = android.os.Parcel.obtain();
		android.os.Parcel _reply = android.os.Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.vallalia.lvtu.remote.IUploadService");
			// A presence flag precedes the mission: 1 followed by its parcel, or 0 alone for null.
			// The stub reads it the same way.
			if ((mission != null)) {
				_data.writeInt(1);
				mission.writeToParcel(_data, 0);
			} else {
				_data.writeInt(0);
			}
			mRemote.transact(IUploadService.TRANSACTION_addMission, _data,
					_reply, 0);
			// Flags 0 above makes the call block until the service returns. Any exception the
			// service reported is rethrown here.
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void unregisterCallback(IUploadCallback callback)
			throws android.os.RemoteException {
		android.os.Parcel _data = android.os.Parcel.obtain();
		android.os.Parcel _reply = android.os.Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.vallalia.lvtu.remote.IUploadService");
			_data.writeStrongBinder((((callback != null)) ? (callback
					.asBinder()) : (null)));
			mRemote.transact(IUploadService.TRANSACTION_unregisterCallback,
					_data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	private android.os.IBinder mRemote;
}
