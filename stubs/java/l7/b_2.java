// Stand-in for the UMP consent SDK (not served): ConsentForm under the name the app's merged code
// (app/callbacks/ConsentFormListener) calls it by.
package l7;

import com.google.android.ump.ConsentForm;

public interface b_2 extends ConsentForm {
}
