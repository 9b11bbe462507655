// Plain stand-in for the Play asset delivery client's binder stub base (not served), under the
// name oblanex/service/AssetModuleStub extends: a local binder that answers for its descriptor.
package oblanex.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
