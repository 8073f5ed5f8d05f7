// Stand-in for kotlin.jvm.functions.Function2
package w7;

public interface p<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
