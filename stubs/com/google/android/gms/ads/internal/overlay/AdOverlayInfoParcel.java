// Stand-in for GMS Ads' AdOverlayInfoParcel (the fields SwitchedProvider.openOverlay reads)
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import clicks.ClickCallback;
import com.google.android.gms.internal.ads.s90;
import launch.LaunchInfo;

public class AdOverlayInfoParcel implements Parcelable {
    public interface ActivitySource {
        Activity g();
    }

    public static final class VersionInfo {
        public boolean n;
    }

    public int u;
    public Object m;
    public ClickCallback l;
    public s90 E;
    public ActivitySource n;
    public LaunchInfo k;
    public Object s;
    public VersionInfo w = new VersionInfo();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only u, while the GMS Ads class writes all its fields.
        dest.writeInt(u);
    }
}
