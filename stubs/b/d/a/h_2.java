// Stand-in for the custom tabs intent and its builder, as this code names them.
package b.d.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class h_2 {

    public final Intent a;

    public h_2(Intent a) {
        this.a = a;
    }

    /**
     * Opens the url in a custom tab.
     */
    public void a(Context context, Uri url) {
        a.setData(url);
        context.startActivity(a);
    }

    public static class a_2 {

        public final Intent a = new Intent(Intent.ACTION_VIEW);

        public a_2(j session) {
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", session == null ? null : session.b);
            a.putExtras(extras);
        }

        public h_2 a() {
            return new h_2(a);
        }
    }
}
