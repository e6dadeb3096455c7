/*
 * Client side callback object over Binder. An upload client subclasses this, and the service calls
 * it back through UploadCallbackProxy. onTransact reads each call's arguments in the order that
 * proxy writes them and invokes the subclass's methods. asInterface returns the local object or
 * wraps a remote binder in UploadCallbackProxy.
 */
package com.vallalia.lvtu.remote;

public abstract class MissionListener extends android.os.Binder implements
		IUploadCallback {
	private static final java.lang.String DESCRIPTOR = "com.vallalia.lvtu.remote.IUploadCallback";

	/** Construct the stub and attach it to the interface. */
	public MissionListener() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an IUploadCallback interface,
	 * generating a proxy if needed.
	 */
	public static IUploadCallback asInterface(android.os.IBinder obj) {
		// A null binder yields null, so a null callback sent by UploadServiceProxy reaches
		// registerCallback or unregisterCallback as null.
		if ((obj == null)) {
			return null;
		}
		android.os.IInterface iin = (android.os.IInterface) obj
				.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof IUploadCallback))) {
			return ((IUploadCallback) iin);
		}
		return new UploadCallbackProxy(obj);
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
		case TRANSACTION_onProgressUpdate: {
			// Rejects parcels whose token differs from DESCRIPTOR by throwing SecurityException.
			data.enforceInterface(DESCRIPTOR);
			int _arg0;
			// Reads int, long, long. This order must match UploadCallbackProxy.onProgressUpdate.
			_arg0 = data.readInt();
			long _arg1;
			_arg1 = data.readLong();
			long _arg2;
			_arg2 = data.readLong();
			this.onProgressUpdate(_arg0, _arg1, _arg2);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onUploadFinished: {
			data.enforceInterface(DESCRIPTOR);
			this.onUploadFinished();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onSpeedUpdate: {
			data.enforceInterface(DESCRIPTOR);
			long _arg0;
			_arg0 = data.readLong();
			long _arg1;
			_arg1 = data.readLong();
			this.onSpeedUpdate(_arg0, _arg1);
			reply.writeNoException();
			return true;
		}
		}
		return super.onTransact(code, data, reply, flags);
	}

	/**
	 * These codes do not follow the method order in IUploadCallback, so callers must use the
	 * constants rather than positions.
	 */
	static final int TRANSACTION_onProgressUpdate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
	static final int TRANSACTION_onSpeedUpdate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_onUploadFinished = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

}
