// Stand-in for the support library's action bar, as this code names it.
package b.b.c;

import android.app.ActionBar;

public class a_2 {

    public final ActionBar bar;

    public a_2(ActionBar bar) {
        this.bar = bar;
    }

    public void c() {
        bar.hide();
    }
}
