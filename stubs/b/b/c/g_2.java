// Stand-in for the support library's alert dialog and its builder, as this code names them.
package b.b.c;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;

/**
 * Applies only the cancelable flag, unlike the library builder, which also sets listeners.
 */
public class g_2 extends Dialog {

    public final AlertController n;

    public g_2(AlertController.b_2 params) {
        super(params.a);
        n = new AlertController(this, params);
        setCancelable(params.h);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        n.a();
    }

    public static class a_2 {

        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        public g_2 a() {
            return new g_2(a);
        }
    }
}
