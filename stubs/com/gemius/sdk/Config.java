// Stand-in for the Gemius SDK (audience measurement, not served here): its global settings.
package com.gemius.sdk;

public final class Config {
    private static boolean loggingEnabled;

    private Config() {
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }
}
