// Stand-in for the GMS Ads service registry (stored settings and the app-settings check)
package k3;

import android.content.Context;

import o3.i0_2;

public final class k_2 {
    public static final class SettingsHolder {
        private final i0_2 settings = new i0_2();

        public i0_2 b() {
            return settings;
        }
    }

    public static final class AppSettingsCheck {
        public boolean f(Context context, String settingsJson, String version) {
            return settingsJson != null && !settingsJson.isEmpty();
        }
    }

    public static final k_2 A = new k_2();

    public final SettingsHolder g = new SettingsHolder();
    public final AppSettingsCheck m = new AppSettingsCheck();
}
