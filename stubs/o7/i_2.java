// Stand-in for kotlin.Unit
package o7;

public final class i_2 {
    public static final i_2 a = new i_2();
}
