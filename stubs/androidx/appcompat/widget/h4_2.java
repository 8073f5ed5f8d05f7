// Stand-in for Firebase's ComponentContainer and PersistedInstallationEntry.Builder
package androidx.appcompat.widget;

import java.util.HashMap;
import java.util.Map;

import records.InstallationEntry;
import records.RegistrationStatus;

public final class h4_2 {
    public final Map<Class<?>, Object> j = new HashMap<>();
    public String k;
    private RegistrationStatus status;

    public h4_2(InstallationEntry entry) {
        if (entry != null) {
            this.k = entry.id;
            this.status = entry.status;
        }
    }

    public Object b(Class<?> type) {
        return j.get(type);
    }

    public void k(RegistrationStatus status) {
        this.status = status;
    }

    /**
     * Only the id and status carry over, while Firebase's builder also keeps the tokens and expiry
     * times.
     */
    public InstallationEntry i() {
        return new InstallationEntry(k, status);
    }
}
