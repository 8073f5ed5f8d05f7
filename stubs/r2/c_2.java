// Stand-in for DataTransport's Priority
package r2;

public enum c_2 {
    HIGHEST
}
