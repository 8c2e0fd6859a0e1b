/*
 * Handles the rating dialog's rate button by opening this package's market page. It then calls
 * answer(true), which stores rated, dismisses the dialog and binds custom tabs when flag is false.
 */
package app.register.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import b.b.c.g_2;

import cos.android.roma.MemberRegister;

/**
 * Opens the app's market page and closes the rating dialog as rated.
 */
public class MarketClickListener extends DismissClickListener {

    public MarketClickListener(MemberRegister activity, SharedPreferences preferences, g_2 dialog) {
        super(activity, preferences, dialog);
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
        answer(true);
    }
}
