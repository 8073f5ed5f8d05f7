// Stand-in for the Firebase Installations registration step (no server here: nothing to send)
package installations;

public final class RegistrationTask implements Runnable {
    public final InstallationManager manager;

    public RegistrationTask(InstallationManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
    }
}
