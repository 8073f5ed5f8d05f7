// Stand-in for Firebase Installations' PersistedInstallation.RegistrationStatus
package records;

public enum RegistrationStatus {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED
}
