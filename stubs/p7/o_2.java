// Stand-in for kotlin.collections.MapsKt (x0 = mapOf)
package p7;

import java.util.Map;

public class o_2 {
    public static Map<Object, Object> x0(o7.d_2... pairs) {
        kotlin.Pair<?, ?>[] real = new kotlin.Pair<?, ?>[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = new kotlin.Pair<>(pairs[i].a, pairs[i].b);
        }
        return kotlin.collections.MapsKt.mapOf((kotlin.Pair<Object, Object>[]) real);
    }
}
