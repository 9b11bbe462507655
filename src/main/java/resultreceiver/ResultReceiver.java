/*
 * Parcelable handle through which a result is sent back to the object that created it. Writing it
 * to a parcel puts a binder there, creating a LocalBinder on first write. Reading it back wraps
 * that binder as a ResultCallback: the original object if it is in this process, or a Proxy
 * otherwise. Results arriving at the local side reach onReceiveResult, an empty method that
 * subclasses can override.
 */
package resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class ResultReceiver implements Parcelable {
  public static final Parcelable.Creator<ResultReceiver> CREATOR =
      new Parcelable.Creator<ResultReceiver>() {
        @Override
        public ResultReceiver createFromParcel(Parcel parcel) {
          return new ResultReceiver(parcel);
        }

        @Override
        public ResultReceiver[] newArray(int i) {
          return new ResultReceiver[i];
        }
      };
  public ResultCallback callback;

  public ResultReceiver(Parcel parcel) {
    IBinder binder = parcel.readStrongBinder();
    int code = ResultCallback.Stub.defaultCode;
    ResultCallback remoteCallback;
    if (binder == null) {
      remoteCallback = null;
    } else {
      // This returns the attached Stub only when the binder lives in this process, so a
      // same-process read gets the original LocalBinder rather than a Proxy.
      IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
      remoteCallback =
          local != null && local instanceof ResultCallback
              ? (ResultCallback) local
              : new ResultCallback.Stub.Proxy(binder);
    }
    this.callback = remoteCallback;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  // Receives results delivered to this receiver's LocalBinder; it does nothing unless overridden.
  public void onReceiveResult(int i, Bundle bundle) {}

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // Locking keeps two concurrent writes from each creating a LocalBinder, so every write sends
    // the same binder.
    synchronized (this) {
      if (this.callback == null) {
        // A receiver read from a parcel already holds a callback, so it forwards that binder
        // instead of creating its own.
        this.callback = new LocalBinder();
      }
      parcel.writeStrongBinder(this.callback.asBinder());
    }
  }

  public final class LocalBinder extends ResultCallback.Stub {
    final ResultReceiver receiver;

    public LocalBinder() {
      this.receiver = ResultReceiver.this;
    }
  }
}
