// Stand-in for the support library's activity base class, as this code names it.
package b.b.c;

import android.app.ActionBar;
import android.app.Activity;

public class j extends Activity {

    /**
     * The action bar, or null when the window has none.
     */
    public a_2 y() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a_2(bar);
    }
}
