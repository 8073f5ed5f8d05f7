// Stand-in for kotlin.reflect.KProperty
package c8;

public interface e_2<V> extends kotlin.reflect.KProperty<V> {
}
