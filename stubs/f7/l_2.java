// Stand-in for Firebase Sessions' SessionsSettings: two sources (a, b) of a session restart timeout
package f7;

import f8.a_2;

public final class l_2 {
    public interface Source {
        a_2 c();
    }

    public final Source a;
    public final Source b;

    public l_2(Source a, Source b) {
        this.a = a;
        this.b = b;
    }
}
