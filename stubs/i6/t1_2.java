// Stand-in for Play Billing's immutable product list
package i6;

import java.util.ArrayList;
import java.util.List;

/**
 * Stays mutable, unlike the immutable list it imitates, whose add and remove throw.
 */
public final class t1_2 extends ArrayList<Object> {
    public t1_2(List<?> items) {
        super(items);
    }
}
