// Stand-in for the custom tabs service interface that a browser serves, as this code names it.
package b.d.a;

import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public interface b_2 {

    /** Warms the browser up. */
    boolean a0(long flags) throws RemoteException;

    /** Tells the browser that the url may be launched next. */
    boolean F(a_2 callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException;
}
