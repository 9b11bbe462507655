/*
 * Client side of a binder interface. Each method writes its arguments into a parcel from
 * obtainParcel in a fixed order, then hands it to send with a per-method transaction code. The
 * service side must read fields in that same order and recognize the same codes, so reordering
 * writes or changing a code breaks the call. Each Bundle is preceded by a 1 marking it non-null,
 * as AIDL does, and each callback travels as a binder reference.
 */
package oblanex.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

import common.CancelCallback;
import common.DownloadExtrasCallback;
import common.DownloadSliceCallback;
import common.ExtraInfoCallback;
import common.RemovalCallback;
import common.SliceSizesCallback;
import common.StartDownloadCallback;

public final class AssetModuleProxy
    extends BinderProxy
    implements AssetModuleService
{

  @Override
  public final void startDownloadWithExtras(String packageName, Bundle params, Bundle moreParams, StartDownloadCallback cb) throws RemoteException {
    Parcel p= obtainParcel();
    p.writeString(packageName);
    int flags = ParcelFlags.VALUE;
    // The 1 tells the reader a Bundle follows. A null params or moreParams throws
    // NullPointerException on the next line rather than being sent as absent.
    p.writeInt(1);
    params.writeToParcel(p, 0);
    p.writeInt(1);
    moreParams.writeToParcel(p, 0);
    // The callback is written as a live binder reference, so the service can call back into this
    // process.
    p.writeStrongBinder(cb);
    // The code, not the method name, selects the operation on the receiving side.
    send(p, 11);
    return;
  }

  @Override
  public final void requestCancel(String packageName, Bundle params, CancelCallback cb) throws RemoteException {
    Parcel p= obtainParcel();
    p.writeString(packageName);
    int flags = ParcelFlags.VALUE;
    p.writeInt(1);
    params.writeToParcel(p, 0);
    p.writeStrongBinder(cb);
    send(p, 10);
    return;
  }

  @Override
  public final void requestRemoval(String packageName, Bundle params, RemovalCallback cb) throws RemoteException {
    Parcel p= obtainParcel();
    p.writeString(packageName);
    int flags = ParcelFlags.VALUE;
    p.writeInt(1);
    params.writeToParcel(p, 0);
    p.writeStrongBinder(cb);
    send(p, 5);
    return;
  }

  @Override
  public final void requestDownloadExtras(String packageName, Bundle params, Bundle moreParams, DownloadExtrasCallback cb) throws RemoteException {
    Parcel p= obtainParcel();
    p.writeString(packageName);
    int flags = ParcelFlags.VALUE;
    p.writeInt(1);
    params.writeToParcel(p, 0);
    p.writeInt(1);
    moreParams.writeToParcel(p, 0);
    p.writeStrongBinder(cb);
    send(p, 6);
    return;
  }

  @Override
  public final void requestDownloadSlice(String packageName, Bundle params, Bundle moreParams, DownloadSliceCallback cb) throws RemoteException {
    Parcel p= obtainParcel();
    p.writeString(packageName);
    int flags = ParcelFlags.VALUE;
    p.writeInt(1);
    params.writeToParcel(p, 0);
    p.writeInt(1);
    moreParams.writeToParcel(p, 0);
    p.writeStrongBinder(cb);
    send(p, 9);
    return;
  }

  @Override
  public final void requestSliceSizes(String packageName, ArrayList bundles, Bundle moreParams, SliceSizesCallback cb) throws RemoteException {
    Parcel p= obtainParcel();
    p.writeString(packageName);
    // writeTypedList writes the count (or -1 for a null list) and marks each element itself, so no
    // separate 1 precedes the list.
    p.writeTypedList(bundles);
    int flags = ParcelFlags.VALUE;
    p.writeInt(1);
    moreParams.writeToParcel(p, 0);
    p.writeStrongBinder(cb);
    send(p, 14);
    return;
  }

  @Override
  public final void requestExtraInfo(String packageName, Bundle params, Bundle moreParams, ExtraInfoCallback cb) throws RemoteException {
    Parcel p= obtainParcel();
    p.writeString(packageName);
    int flags = ParcelFlags.VALUE;
    p.writeInt(1);
    params.writeToParcel(p, 0);
    p.writeInt(1);
    moreParams.writeToParcel(p, 0);
    p.writeStrongBinder(cb);
    send(p, 7);
    return;
  }

  public AssetModuleProxy(IBinder source) {
    // Wraps the remote binder. The descriptor string names the interface and has to be the same
    // string the service side uses.
    super(source, "com.google.android.play.core.oblanex.protocol.IAssetModuleService");
    return;
  }
}
