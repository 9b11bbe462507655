/*
 * Declares seven remote operations on the asset module service. Each takes the calling package
 * name, at least one Bundle of parameters and a callback object whose type matches the call. All
 * return void and may throw RemoteException when the remote call fails. AssetModuleProxy
 * implements them by parceling the arguments.
 */
package oblanex.service;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

import common.CancelCallback;
import common.DownloadExtrasCallback;
import common.DownloadSliceCallback;
import common.ExtraInfoCallback;
import common.RemovalCallback;
import common.SliceSizesCallback;
import common.StartDownloadCallback;

public interface AssetModuleService
    extends IInterface
{
  public abstract void startDownloadWithExtras(String packageName, Bundle params, Bundle moreParams, StartDownloadCallback cb) throws RemoteException;
  public abstract void requestCancel(String packageName, Bundle params, CancelCallback cb) throws RemoteException;
  public abstract void requestRemoval(String packageName, Bundle params, RemovalCallback cb) throws RemoteException;
  public abstract void requestDownloadExtras(String packageName, Bundle params, Bundle moreParams, DownloadExtrasCallback cb) throws RemoteException;
  public abstract void requestDownloadSlice(String packageName, Bundle params, Bundle moreParams, DownloadSliceCallback cb) throws RemoteException;
  /**
   * Unlike the other operations, this one takes a list of parcelables in place of a single params
   * Bundle.
   */
  public abstract void requestSliceSizes(String packageName, ArrayList bundles, Bundle moreParams, SliceSizesCallback cb) throws RemoteException;
  public abstract void requestExtraInfo(String packageName, Bundle params, Bundle moreParams, ExtraInfoCallback cb) throws RemoteException;
}
