// Stand-in for the custom tabs service connection, as this code names it.
package b.d.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class i_2 implements ServiceConnection {

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        a(name, new g_2((b_2) service));
    }

    public abstract void a(ComponentName name, g_2 client);
}
