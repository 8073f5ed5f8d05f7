// Stand-in for DataTransport's TransportScheduleCallback (null means scheduled)
package r2;

public interface f_2 {
    void e(Exception exception);
}
