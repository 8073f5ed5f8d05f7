// Stand-in for kotlin.jvm.internal.Lambda
package x7;

public abstract class f_2 extends kotlin.jvm.internal.Lambda<Object> {
    public f_2(int arity) {
        super(arity);
    }
}
