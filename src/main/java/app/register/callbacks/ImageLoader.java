package app.register.callbacks;

import android.net.Uri;
import android.widget.ImageView;

import c.c.a.b.l.e_2;

import cos.android.roma.MemberRegister;
import cos.ruay.fish.R;

/**
 * Shows a downloaded image in view(): here the activity's image view.
 */
public class ImageLoader implements e_2<Uri> {

    public final MemberRegister activity;

    public ImageLoader(MemberRegister activity) {
        this.activity = activity;
    }

    public ImageView view() {
        return activity.findViewById(R.id.image);
    }

    @Override
    public void a(Uri uri) {
        view().setImageURI(uri);
    }
}
