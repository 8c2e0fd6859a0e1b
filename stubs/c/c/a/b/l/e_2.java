// Stand-in for the play services task success listener, as this code names it.
package c.c.a.b.l;

public interface e_2<T> {

    void a(T result);
}
