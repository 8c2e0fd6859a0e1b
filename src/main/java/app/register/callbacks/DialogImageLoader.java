/*
 * Sends a downloaded image to the rating dialog's own image view instead of the activity's, so the
 * image loader's success callback fills the dialog.
 */
package app.register.callbacks;

import android.widget.ImageView;

import b.b.c.g_2;

import cos.android.roma.MemberRegister;
import cos.ruay.fish.R;

/**
 * Shows the downloaded rating image in the rating dialog.
 */
public class DialogImageLoader extends ImageLoader {

    public final g_2 dialog;

    public DialogImageLoader(MemberRegister activity, g_2 dialog) {
        super(activity);
        this.dialog = dialog;
    }

    @Override
    public ImageView view() {
        return dialog.findViewById(R.id.image);
    }
}
