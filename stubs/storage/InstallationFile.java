// Stand-in for Firebase Installations' PersistedInstallation (held in memory) and its cross-process file lock
package storage;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import records.InstallationEntry;
import records.RegistrationStatus;

public final class InstallationFile {
    /**
     * The entry lives only in this object, so each lock() starts again at NOT_GENERATED, whereas
     * the library reads its file back.
     */
    private InstallationEntry entry = new InstallationEntry(null, RegistrationStatus.NOT_GENERATED);
    private FileChannel channel;
    private FileLock lock;

    public static InstallationFile lock(Context context) {
        try {
            InstallationFile file = new InstallationFile();
            file.channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            file.lock = file.channel.lock();
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    public void unlock() {
        try {
            lock.release();
            channel.close();
        } catch (Exception e) {
            // already released
        }
    }

    public InstallationEntry read() {
        return entry;
    }

    public void write(InstallationEntry entry) {
        this.entry = entry;
    }
}
