package app.register.callbacks;

import cos.android.roma.MemberRegister;

/**
 * Opens the activity's target in the custom tab it has built, then finishes the activity.
 */
public class TransitionFinisher implements Runnable {

    public final MemberRegister activity;

    public TransitionFinisher(MemberRegister activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tabsBuilder.a().a(activity, activity.targetUri);
        activity.finish();
    }
}
