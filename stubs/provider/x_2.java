// Stand-in for Play Billing's acknowledge call run by the client
package provider;

import java.util.concurrent.Callable;

public final class x_2 implements Callable<Object> {
    public final q2.b_2 a;
    public final c6.c_2 c;

    public x_2(q2.b_2 a, q2.a_2 b, c6.c_2 c, int kind) {
        this.a = a;
        this.c = c;
    }

    @Override
    public Object call() {
        // Always reports OK here, whereas the library sends the acknowledgement to the billing
        // service.
        a.e().post(() -> c.e(q2.r_2.i));
        return null;
    }
}
