// Stand-in for the support library's alert dialog controller, as this code names it: lays out the
// given view with a positive button below it.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

public class AlertController {

    public final Dialog dialog;
    public final b_2 params;
    public Button o;

    public AlertController(Dialog dialog, b_2 params) {
        this.dialog = dialog;
        this.params = params;
    }

    /**
     * Installs the content when the dialog is created.
     */
    public void a() {
        LinearLayout root = new LinearLayout(params.a);
        root.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(params.a).inflate(params.l, root);
        o = new Button(params.a);
        o.setText(params.f);
        o.setOnClickListener(v -> {
            if (params.g != null) {
                params.g.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
            dialog.dismiss();
        });
        root.addView(o);
        dialog.setContentView(root);
    }

    public static class b_2 {
        public final Context a;
        public CharSequence f;
        public DialogInterface.OnClickListener g;
        public boolean h = true;
        public int l;

        public b_2(Context a) {
            this.a = a;
        }
    }
}
