/*
 * Checks under Robolectric that a ResultReceiver written to a Parcel and read back in the same
 * process wraps the original's local binder. It then sends a hand-built transaction through that
 * binder and checks that it reaches the original's onReceiveResult with the code and bundle it
 * carried.
 */
package resultreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A receiver sent through a parcel comes back bound to the same receiver, which gets the result. */
@RunWith(RobolectricTestRunner.class)
public class ResultReceiverTest {

    @Test
    public void aParcelledReceiverDeliversTheResultToTheOriginal() throws Exception {
        // One-element arrays let the anonymous subclass record what it receives, since locals
        // captured by it must be effectively final.
        int[] codes = {0};
        Bundle[] data = {null};
        // The original is built from a parcel holding a single null strong binder.
        ResultReceiver original = new ResultReceiver(emptyParcel()) {
            @Override
            public void onReceiveResult(int code, Bundle bundle) {
                codes[0] = code;
                data[0] = bundle;
            }
        };

        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        // Rewinds so that createFromParcel reads from the start what writeToParcel just wrote.
        parcel.setDataPosition(0);
        ResultReceiver copy = ResultReceiver.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // in one process the copy holds the original's own binder, not a proxy
        assertTrue(copy.callback instanceof ResultReceiver.LocalBinder);
        assertSame(original, ((ResultReceiver.LocalBinder) copy.callback).receiver);

        Bundle result = new Bundle();
        result.putString("key", "value");
        Parcel request = Parcel.obtain();
        // The request follows the AIDL layout: interface token, result code 7, then a 1 marking a
        // non-null parcelable, then the bundle itself.
        request.writeInterfaceToken("android.support.v4.os.IResultReceiver");
        request.writeInt(7);
        request.writeInt(1);
        result.writeToParcel(request, 0);
        assertTrue(copy.callback.asBinder().transact(1, request, null, 0));
        request.recycle();

        assertEquals(7, codes[0]);
        assertEquals("value", data[0].getString("key"));
    }

    /**
     * Writes one null binder and rewinds so a constructor reading the parcel finds it at position
     * 0.
     */
    private static Parcel emptyParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(null);
        parcel.setDataPosition(0);
        return parcel;
    }
}
