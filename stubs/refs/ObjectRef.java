// Stand-in for kotlin.jvm.internal.Ref.ObjectRef: the same holder as x7.m_2 (its k is element)
package refs;

public class ObjectRef extends x7.m_2 {
}
