/*
 * Holds one shared default instance, created when the class loads and handed to ai1.r. y() returns
 * that instance, and v answers requests chosen by the ordinal of a zh1 value.
 */
package com.google.android.gms.internal.ads;

public final class ll1 extends ai1 {
    private static final ll1 zza;
    private static volatile ij1 zzb;
    private int zzc;
    private fh1 zzd;
    private fh1 zze;
    private fh1 zzf;

    static {
        ai1.r(ll1.class, zza = new ll1());
    }

    /**
     * All three fh1 fields start out referring to the same fh1.l value.
     */
    public ll1() {
        this.zzd = fh1.l;
        this.zze = this.zzd;
        this.zzf = this.zze;
    }

    @Override
    public final Object v(final zh1 method, final ai1 unused) {
        // Ordinal 0 returns byte 1, 3 a fresh instance, 5 the shared default, 6 a lazily built
        // shared yh1; ordinals outside 0 to 6 throw UnsupportedOperationException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                final Object[] objects = {"", "", "", ""};
                return new mj1(ll1.zza, "", objects);
            case 3:
                return new ll1();
            case 4:
                return new oh(17, null);
            case 5:
                return zza;
            case 6:
                ij1 parser = ll1.zzb;
                if (parser == null) {
                    // The volatile read before the lock avoids locking once the parser exists, and
                    // the re-read under the lock means racing threads create only one yh1.
                    synchronized (ll1.class) {
                        parser = ll1.zzb;
                        if (parser == null) {
                            parser = new yh1();
                            ll1.zzb = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ll1 y() {
        return ll1.zza;
    }
}
