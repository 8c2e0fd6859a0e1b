// Stand-in for the play services task, as this code names it: done, with a result or failed (null).
package c.c.a.b.l;

import java.util.concurrent.Executor;

public class h_2<T> {

    public final T result;

    public h_2(T result) {
        this.result = result;
    }

    /**
     * Calls the listener with the result on the executor, unless the task failed.
     */
    public h_2<T> d(Executor executor, e_2<? super T> listener) {
        if (result != null) {
            executor.execute(() -> listener.a(result));
        }
        return this;
    }
}
