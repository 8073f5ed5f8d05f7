// Stand-in for kotlin.Function
package o7;

public interface a_2<R> extends kotlin.Function<R> {
}
