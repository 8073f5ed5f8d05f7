/*
 * Builds a value from a dependency container in one of two ways, and the final kind field fixes
 * which way for the life of an instance. For kind 0 the payload is an extractor whose numeric
 * selector picks one fact. That fact is read through the Context fetched from the container by
 * class: target SDK, minimum SDK, device form factor or installer name. The resulting string is
 * paired with tag in a new c7.a_2. Every other kind treats the payload as a ComponentSpec and runs
 * its f.d factory on the same container inside a trace section named by tag.
 */
package app.info;

import a6.f_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.h4_2;

import com.google.firebase.FirebaseCommonRegistrar;

import s2.b_2;

public final class ContextInfoResolver implements f_2 {
    /**
     * Zero selects the Context-reading branch; any other value selects the traced factory branch.
     */
    public final int kind;
    /**
     * Serves as the first argument of c7.a_2 for kind 0 and as the trace section name for other
     * kinds.
     */
    public final String tag;
    /**
     * Must be a c7.e_2 that is also a b_2 when kind is 0, or a ComponentSpec otherwise, or the
     * casts in d throw ClassCastException.
     */
    public final Object payload;

    public ContextInfoResolver(int kind, Object payload, String tag) {
        this.kind = kind;
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    public final Object d(h4_2 container) {
        int i = this.kind;
        String tag = this.tag;
        Object obj = this.payload;
        switch (i) {
            case 0:
                c7.e_2 extractor = (c7.e_2) obj;
                Context context = (Context) container.b(Context.class);
                // The result keeps this initial value when ApplicationInfo is null, when no listed
                // feature is present, or when there is no installer name.
                String packageInstaller = "";
                // Selector 11 yields the target SDK, 12 the minimum SDK, 13 the form factor, and
                // any other value the installer name.
                switch (((b_2) extractor).k) {
                    case 11:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            packageInstaller = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        break;
                    case 12:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            packageInstaller = String.valueOf(applicationInfo2.minSdkVersion);
                            break;
                        }
                        break;
                    case 13:
                        // Device form factor
                        int i2 = Build.VERSION.SDK_INT;
                        // Features are tested in the order tv, watch, automotive, embedded, and
                        // the first match wins; a device reporting both watch and automotive gets
                        // "watch".
                        if (!context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            if (!context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                if (!context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                    // The short-circuit skips the embedded-feature query entirely
                                    // below API 26, so older devices never report "embedded".
                                    if (i2 < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                        packageInstaller = "";
                                        break;
                                    } else {
                                        packageInstaller = "embedded";
                                        break;
                                    }
                                } else {
                                    packageInstaller = "auto";
                                    break;
                                }
                            } else {
                                packageInstaller = "watch";
                                break;
                            }
                        } else {
                            packageInstaller = "tv";
                            break;
                        }
                    // Only selectors other than 11, 12 and 13 reach here, because every path in
                    // those cases breaks out of the switch first.
                    default:
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            // The installer name goes through FirebaseCommonRegistrar.a before
                            // use; a null name leaves the result unchanged.
                            packageInstaller = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        break;
                }
                return new c7.a_2(tag, packageInstaller);
            default:
                // Runs the wrapped factory inside a trace section
                components.ComponentSpec component = (components.ComponentSpec) obj;
                try {
                    // The section opens before the factory runs and the finally closes it even if
                    // d throws, so begin and end stay paired on this thread.
                    Trace.beginSection(tag);
                    return component.f.d(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
