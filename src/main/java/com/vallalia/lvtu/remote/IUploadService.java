/*
 * Server side of MissionRunner over Binder. A concrete subclass supplies the four operations, and
 * onTransact unpacks each incoming parcel and calls them. asInterface gives a caller the local
 * object when it lives in the same process, or an UploadServiceProxy otherwise. That proxy writes
 * arguments in the same order this class reads them.
 */
package com.vallalia.lvtu.remote;

import com.vallalia.lvtu.model.UploadMission;

public abstract class IUploadService extends android.os.Binder implements
		MissionRunner {
	private static final java.lang.String DESCRIPTOR = "com.vallalia.lvtu.remote.IUploadService";

	/** Construct the stub and attach it to the interface. */
	public IUploadService() {
		// Registers this object under DESCRIPTOR, so queryLocalInterface in asInterface returns it
		// directly for in-process callers.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into a MissionRunner interface,
	 * generating a proxy if needed.
	 */
	public static MissionRunner asInterface(android.os.IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		android.os.IInterface iin = (android.os.IInterface) obj
				.queryLocalInterface(DESCRIPTOR);
		// In-process callers get the stub itself, so calls skip parceling entirely.
		if (((iin != null) && (iin instanceof MissionRunner))) {
			return ((MissionRunner) iin);
		}
		return new UploadServiceProxy(obj);
	}

	public android.os.IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, android.os.Parcel data,
			android.os.Parcel reply, int flags)
			throws android.os.RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION: {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		case TRANSACTION_cancelAll: {
			// Checks the interface token written by UploadServiceProxy. A mismatch makes
			// enforceInterface throw SecurityException.
			data.enforceInterface(DESCRIPTOR);
			this.cancelAll();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_registerCallback: {
			data.enforceInterface(DESCRIPTOR);
			IUploadCallback _arg0;
			_arg0 = MissionListener.asInterface(data.readStrongBinder());
			this.registerCallback(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_addMission: {
			data.enforceInterface(DESCRIPTOR);
			UploadMission _arg0;
			// A leading int of 0 means a null mission. Any other value means an UploadMission
			// parcel follows, matching the flag UploadServiceProxy writes.
			if ((0 != data.readInt())) {
				_arg0 = UploadMission.CREATOR.createFromParcel(data);
			} else {
				_arg0 = null;
			}
			this.addMission(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_unregisterCallback: {
			data.enforceInterface(DESCRIPTOR);
			IUploadCallback _arg0;
			_arg0 = MissionListener.asInterface(data.readStrongBinder());
			this.unregisterCallback(_arg0);
			reply.writeNoException();
			return true;
		}
		}
		return super.onTransact(code, data, reply, flags);
	}

	/**
	 * UploadServiceProxy sends these constants, so changing a value or the order changes the codes
	 * on both sides.
	 */
	static final int TRANSACTION_addMission = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
	static final int TRANSACTION_cancelAll = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
	static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);

}
