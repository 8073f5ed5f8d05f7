// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (field k = element)
package x7;

public class m_2 {
    public Object k;
}
