// Stand-in for kotlin.jvm.internal.FunctionReference (l = bound receiver)
package x7;

public abstract class e_2 {
    public final Object l;

    public e_2(Object l, String name, String signature) {
        this.l = l;
    }
}
