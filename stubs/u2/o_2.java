// Stand-in for DataTransport's TransportImpl: keeps the scheduled events (no backend here) and reports success
package u2;

import java.util.ArrayList;
import java.util.List;

import r2.a_2;
import r2.f_2;

public class o_2 {
    public final List<a_2> events = new ArrayList<>();

    public void a(a_2 event, f_2 callback) {
        events.add(event);
        callback.e(null);
    }
}
