// Stand-in for kotlin.reflect.KCallable
package c8;

public interface a_2<R> extends kotlin.reflect.KCallable<R> {
}
