// Stand-in for Firebase Sessions' SessionInitiator: time provider (l), background time (k), settings (o), new session (a)
package com.google.android.gms.internal.ads;

public class im0 {
    public Object l;
    public long k;
    public Object o;
    public int sessions;

    public im0(Object timeProvider, Object settings) {
        this.l = timeProvider;
        this.o = settings;
    }

    public void a() {
        sessions++;
    }
}
