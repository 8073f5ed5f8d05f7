// Stand-in for kotlin.jvm.internal.Ref.IntRef (field k = element)
package x7;

public class l_2 {
    public int k;
}
