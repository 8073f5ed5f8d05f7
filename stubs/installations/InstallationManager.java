// Stand-in for FirebaseInstallations: the app, its stored entry, an executor and id creation
package installations;

import java.util.UUID;
import java.util.concurrent.Executor;

import platform.AppInstance;
import records.InstallationEntry;
import storage.InstallationFile;

public class InstallationManager {
    public static final Object LOCK = new Object();

    public final AppInstance app;
    public final InstallationFile file;
    public final Executor executor;
    public InstallationEntry current;

    public InstallationManager(AppInstance app, InstallationFile file, Executor executor) {
        this.app = app;
        this.file = file;
        this.executor = executor;
    }

    public String createId(InstallationEntry entry) {
        // Returns a plain UUID string, unlike Firebase's 22-character base64 installation ids.
        return UUID.randomUUID().toString();
    }

    public void onEntryChanged(InstallationEntry entry) {
        this.current = entry;
    }
}
