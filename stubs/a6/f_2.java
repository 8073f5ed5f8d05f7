// Stand-in for Firebase's ComponentFactory: builds a component from a container
package a6;

public interface f_2 {
    Object d(androidx.appcompat.widget.h4_2 container);
}
