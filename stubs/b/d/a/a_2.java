// Stand-in for the custom tabs callback, as this code names it: the binder that a session hands to
// the browser.
package b.d.a;

import android.os.Binder;

public class a_2 extends Binder {
}
