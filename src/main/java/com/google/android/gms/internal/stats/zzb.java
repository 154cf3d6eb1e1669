package com.google.android.gms.internal.stats;

import java.io.Closeable;

/**
 * Closeable that does nothing; the factory method always returns the shared instance.
 */
public final class zzb implements Closeable {

    /**
     * Built with logging off and no options; every call to a() returns this same object.
     */
    public static final zzb t = new zzb(false, null);

    /**
     * Both arguments are ignored, so callers always share t and close() stays a no-op.
     */
    public static zzb a(boolean loggingEnabled, zzc statsConfig) {
        return t;
    }

    public zzb(boolean loggingEnabled, zzd statsOptions) {}

    @Override public final void close() {}
}
