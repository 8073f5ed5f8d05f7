// Stand-in for kotlin.jvm.functions.Function0 (j = invoke)
package w7;

public interface a_2 {
    Object j();
}
