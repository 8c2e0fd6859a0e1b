// Stand-in for the cloud storage SDK's reference, as this code names it: a path under stubs/storage/.
package c.c.c.f0;

import android.net.Uri;

import c.c.a.b.l.h_2;

import java.io.File;

public class f_2 {

    public final String path;

    public f_2(String path) {
        this.path = path;
    }

    public f_2 f(String child) {
        return new f_2(path + "/" + child);
    }

    /**
     * A task for the download Uri: the file's Uri when it exists, else a failed task.
     */
    public h_2<Uri> g() {
        File file = new File(path);
        return new h_2<>(file.exists() ? Uri.fromFile(file.getAbsoluteFile()) : null);
    }
}
