package app.register.callbacks;

import android.widget.ImageView;

import cos.android.roma.MemberRegister;
import cos.ruay.fish.R;

/**
 * Shows the downloaded logo in the activity's logo view.
 */
public class LogoLoader extends ImageLoader {

    public LogoLoader(MemberRegister activity) {
        super(activity);
    }

    @Override
    public ImageView view() {
        return activity.findViewById(R.id.logo);
    }
}
