// Stand-in for Firebase Sessions' elapsed-realtime TimeProvider
package v6;

public class d_2 implements d7.z_2 {
}
