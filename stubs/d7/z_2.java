// Stand-in for Firebase Sessions' TimeProvider
package d7;

public interface z_2 {
}
