// Stand-in for Firebase Installations' PersistedInstallationEntry (id and status)
package records;

public final class InstallationEntry {
    public final String id;
    public final RegistrationStatus status;

    public InstallationEntry(String id, RegistrationStatus status) {
        this.id = id;
        this.status = status;
    }
}
