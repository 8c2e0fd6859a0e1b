package app.register.callbacks;

import android.content.SharedPreferences;
import android.view.View;

import b.b.c.g_2;

import cos.android.roma.MemberRegister;

/**
 * Closes the rating dialog unrated.
 */
public class DismissClickListener implements View.OnClickListener {

    public final MemberRegister activity;
    public final SharedPreferences preferences;
    public final g_2 dialog;

    public DismissClickListener(MemberRegister activity, SharedPreferences preferences, g_2 dialog) {
        this.activity = activity;
        this.preferences = preferences;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        answer(false);
    }

    /**
     * Stores the answer and closes the dialog; with flag false onCreate did not bind, so the flow
     * goes on from here.
     */
    public final void answer(boolean rated) {
        preferences.edit().putBoolean("rated", rated).apply();
        dialog.dismiss();
        if (!activity.appConfig.flag) {
            activity.bindCustomTabs();
        }
    }
}
