// Stand-in for a kotlin.time constant read for its class initialisation
package f8;

public final class b_2 {
    public static final int a = 0;
}
