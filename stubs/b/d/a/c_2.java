// Stand-in for a browser's custom tabs service: keeps what it is asked, for a test to register in
// place of the browser.
package b.d.a;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;

import java.util.List;

public class c_2 extends Binder implements b_2 {

    public boolean warmedUp;
    public Uri mayLaunchUrl;

    @Override
    public boolean a0(long flags) {
        warmedUp = true;
        return true;
    }

    @Override
    public boolean F(a_2 callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
        mayLaunchUrl = url;
        return true;
    }
}
