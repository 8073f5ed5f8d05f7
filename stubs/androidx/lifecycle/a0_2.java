// Stand-in for androidx.lifecycle.MutableLiveData
package androidx.lifecycle;

public class a0_2<T> extends MutableLiveData<T> {
    public void f(T value) {
        setValue(value);
    }
}
