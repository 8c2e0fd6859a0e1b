// Stand-in for the push SDK's influence channel type, as this code names it.
package c.d.n5.c;

public class b_2 {
}
