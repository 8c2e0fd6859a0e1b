// Stand-in for a custom tabs session, as this code names it.
package b.d.a;

public class j {

    public final b_2 a;
    public final a_2 b;

    public j(b_2 a, a_2 b) {
        this.a = a;
        this.b = b;
    }
}
