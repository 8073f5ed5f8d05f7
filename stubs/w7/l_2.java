// Stand-in for kotlin.jvm.functions.Function1 (h = invoke)
package w7;

public interface l_2 {
    Object h(Object value);
}
