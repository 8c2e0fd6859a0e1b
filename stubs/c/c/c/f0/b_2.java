// Stand-in for the cloud storage SDK's storage, as this code names it; its files are served from
// the folder stubs/storage/.
package c.c.c.f0;

public class b_2 {

    public static b_2 a() {
        return new b_2();
    }

    /** The root reference. */
    public f_2 c() {
        return new f_2("stubs/storage");
    }
}
