// Stand-in for protobuf-lite's DefaultInstanceBasedParser
package com.google.android.gms.internal.ads;

public final class yh1 implements ij1 {
}
