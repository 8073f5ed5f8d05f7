// Stand-in for protobuf-lite's Parser
package com.google.android.gms.internal.ads;

public interface ij1 {
}
