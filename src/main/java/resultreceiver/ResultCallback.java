/*
 * Binder interface for passing a result code and an optional Bundle between processes under the
 * "android.support.v4.os.IResultReceiver" descriptor. Stub is the receiving side, and its
 * constructor attaches it under that descriptor so a same-process lookup finds it. onTransact
 * unpacks transaction 1 and hands it on. Proxy only wraps a binder from elsewhere.
 */
package resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {

  public static abstract class Stub extends Binder implements ResultCallback {
    public static final int defaultCode = 0;

    public static final class Proxy implements ResultCallback {
      public IBinder remote;

      public Proxy(IBinder iBinder) {
        this.remote = iBinder;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }
    }

    public Stub() {
      attachInterface(this, "android.support.v4.os.IResultReceiver");
    }

    @Override
    public final IBinder asBinder() {
      return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      // Transaction 1 carries an int result code, then an int flag where nonzero means a Bundle
      // follows and zero means the data is null.
      if (code == 1) {
        data.enforceInterface("android.support.v4.os.IResultReceiver");
        int resultCode = data.readInt();
        Bundle resultData =
            data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        // The result goes to the ResultReceiver that created this LocalBinder, through its
        // onReceiveResult.
        ResultReceiver.LocalBinder localBinder =
            (ResultReceiver.LocalBinder) this;
        localBinder.receiver.onReceiveResult(resultCode, resultData);
        return true;
      }
      // The interface query is answered with the descriptor string; any other code falls back to
      // Binder's default handling.
      if (code != IBinder.INTERFACE_TRANSACTION) {
        return super.onTransact(code, data, reply, flags);
      }
      reply.writeString("android.support.v4.os.IResultReceiver");
      return true;
    }
  }
}
