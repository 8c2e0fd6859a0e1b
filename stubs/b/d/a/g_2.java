// Stand-in for the custom tabs client, as this code names it: binds a browser's custom tabs service.
package b.d.a;

import android.content.Context;
import android.content.Intent;

public class g_2 {

    public final b_2 a;

    public g_2(b_2 a) {
        this.a = a;
    }

    /**
     * Binds the custom tabs service of the given browser package; false when it cannot be bound.
     */
    public static boolean a(Context context, String packageName, i_2 connection) {
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        intent.setPackage(packageName);
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public j b(a_2 callback) {
        return new j(a, callback);
    }
}
