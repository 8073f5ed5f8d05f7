// Stand-in for the Firebase Installations registration step (no server here: nothing to send)
package installations;

public final class RegistrationTask implements Runnable {
    public RegistrationTask(InstallationManager manager) {
    }

    @Override
    public void run() {
    }
}
