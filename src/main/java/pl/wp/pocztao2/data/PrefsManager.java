/*
 * Wraps two SharedPreferences files held in static fields: a default one named "global_prefs" and
 * a per-user one whose name is "user_" plus the user name. Builder chooses which one to open:
 * build opens the default file when no user name is set and the user file when one is. Default and
 * User offer typed getters and setters; getters return the given default while the file is not
 * open, but default-file writers throw and user-file writers log and skip. migrate deletes user
 * files when the stored version changes. All state is static and shared, so opening a user file
 * replaces the one opened before.
 */
package pl.wp.pocztao2.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import pl.wp.scriptorium.Scriptorium;
import pl.wp.scriptorium.ScriptoriumExtensions;

/**
 * Manager do obsługi preferences folderu.
 * Preferencje podzielone na preferencje domyślne dostępne dla każdego i plik specyficzny
 * dla zalogowanej osoby.
 */

public abstract class PrefsManager {
    public static final String TAG = "PrefsManager";

    /**
     * Null until initDefault runs through Builder; the Default readers check for that.
     */
    public static SharedPreferences defaultPrefs; // general prefs file stored under /data/data/pl.wp.poczta.../shared_prefs
    /**
     * Replaced on each user build and cleared by User.reset.
     */
    public static SharedPreferences userPrefs;
    //region Public Classes
    public abstract static class Default {

        // region general helper functions
        public static SharedPreferences getPrefs() {
            return getDefaultPrefs();
        }

        public static SharedPreferences getPreferences() {
            return getDefaultPrefs();
        }

        public static boolean contains(String key) {
            // Returns false while the file is not open instead of throwing.
            return getDefaultPrefs() != null && getDefaultPrefs().contains(key);
        }

        public static void remove(String key) {
            if (getDefaultPrefs() == null) {
                return;
            }

            SharedPreferences.Editor editor = getDefaultPrefsOrThrow().edit();
            editor.remove(key);
            // apply writes to disk asynchronously, while the in-memory value changes at once.
            editor.apply();
        }

        /**
         * The login of the last logged user, "" when there is none. It shares its key with the
         * value that MigrateLastLoggedUser reads from this file.
         */
        public static String getUserLogin() {
            return getString("last_logged_in", "");
        }

        public static void setUserLogin(String login) {
            putString("last_logged_in", login);
        }
        // endregion

        // boolean
        public static boolean getBoolean(String key, boolean defaultValue) {

            if (getDefaultPrefs() == null) {
                return defaultValue;
            }

            return getDefaultPrefsOrThrow().getBoolean(key, defaultValue);
        }

        public static void putBoolean(String key, boolean value) {

            // No null check here: calling before the default file is open throws RuntimeException
            // from requireDefaultPrefs.
            SharedPreferences.Editor editor = getDefaultPrefsOrThrow().edit();
            editor.putBoolean(key, value);
            editor.apply();
        }

        // integer
        public static int getInt(String key, int defaultValue) {

            if (getDefaultPrefs() == null) {
                return defaultValue;
            }

            return getDefaultPrefsOrThrow().getInt(key, defaultValue);
        }

        public static void putInt(String key, int value) {

            SharedPreferences.Editor editor = getDefaultPrefsOrThrow().edit();
            editor.putInt(key, value);
            editor.apply();
        }

        // long
        public static long getLong(String key, long defaultValue) {
            if (getDefaultPrefs() == null) {
                return defaultValue;
            }

            return getDefaultPrefsOrThrow().getLong(key, defaultValue);
        }

        public static void putLong(String key, long value) {
            SharedPreferences.Editor editor = getDefaultPrefsOrThrow().edit();
            editor.putLong(key, value);
            editor.apply();
        }

        // String
        public static String getString(String key, String defaultValue) {
            if (getDefaultPrefs() == null) {
                return defaultValue;
            }

            return getDefaultPrefsOrThrow().getString(key, defaultValue);
        }

        public static void putString(String key, String value) {
            SharedPreferences.Editor editor = getDefaultPrefsOrThrow().edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    public abstract static class User {

        // region general helper functions
        public static SharedPreferences getPrefs() {
            return getUserPrefs();
        }

        public static SharedPreferences getPreferences() {
            return getUserPrefs();
        }

        /**
         * Reset the user preferences.
         */
        public static void reset() {
            // Drops only the reference; the file and its values stay on disk. Afterwards getters
            // return their defaults and writers log and skip.
            setUserPrefs(null);
        }
        // endregion

        // contains
        public static boolean contains(String key) {
            // Unlike Default.contains, this throws when no user file is open.
            return getUserPrefsOrThrow().contains(key);
        }

        // remove
        public static void remove(String key) {
            if (getUserPrefs() == null) {
                return;
            }

            SharedPreferences.Editor editor = getUserPrefsOrThrow().edit();
            editor.remove(key);
            editor.apply();
        }

        // boolean
        public static boolean getBoolean(String key, boolean defaultValue) {

            if (getUserPrefs() == null) {
                return defaultValue;
            }

            return getUserPrefs().getBoolean(key, defaultValue);
        }

        public static void putBoolean(String key, boolean value) {

            if (getUserPrefs() == null) {
                // Logs a Throwable naming the method, key and value and drops the write instead of
                // throwing.
                reportError("putBoolean", key, value);
                return;
            }

            SharedPreferences.Editor editor = getUserPrefsOrThrow().edit();
            editor.putBoolean(key, value);
            editor.apply();
        }

        // integer
        public static int getInt(String key, int defaultValue) {
            if (getUserPrefs() == null) {
                return defaultValue;
            }
            return getUserPrefsOrThrow().getInt(key, defaultValue);
        }

        public static void putInt(String key, int value) {
            if (getUserPrefs() == null) {
                reportError("putInt", key, value);
                return;
            }

            SharedPreferences.Editor editor = getUserPrefsOrThrow().edit();
            editor.putInt(key, value);
            editor.apply();
        }

        // String
        public static String getString(String key, String defaultValue) {
            if (getUserPrefs() == null) {
                return defaultValue;
            }
            return getUserPrefsOrThrow().getString(key, defaultValue);
        }

        public static void putString(String key, String value) {
            if (getUserPrefs() == null) {
                reportError("putString", key, value);
                return;
            }

            SharedPreferences.Editor editor = getUserPrefsOrThrow().edit();
            editor.putString(key, value);
            editor.apply();
        }
    }
    //endregion

    //region Public Methods
    // region general helper functions
    public static SharedPreferences getDefaultPrefs() {
        return defaultPrefs;
    }

    public static SharedPreferences getUserPrefs() {
        return userPrefs;
    }

    public static void setUserPrefs(SharedPreferences prefs) {
        userPrefs = prefs;
    }

    public static SharedPreferences getDefaultPrefsOrThrow() {
        return requireDefaultPrefs();
    }

    public static SharedPreferences getUserPrefsOrThrow() {
        return requireUserPrefs();
    }

    // used by builder pattern
    public static void initDefault(Context context) {
        openDefaultPrefs(context);
    }

    // used by builder pattern
    public static void initUser(Context context, String prefsName, int privateMode) {
        openUserPrefs(context, prefsName, privateMode);
    }

    public static void reportError(String method, String key, Object value) {
        reportPrefsError(method, key, value);
    }

    // endregion

    /**
     * Deletes the user preference files when the stored version differs from the given one.
     *
     * @param version used to compare with the version stored in preferences
     */
    public static void migrate(Context context, int version) {
        // A missing "version" reads as 1, so a first call with version 1 does nothing. Example:
        // stored 1 and version 2 deletes the user files and stores 2.
        if (Default.getInt("version", 1) != version) {
            File file = new File("/data/data/pl.wp.pocztao2/shared_prefs/");
            // listFiles returns null when the directory is missing or unreadable; then nothing is
            // deleted and the version is not updated, so the next call tries again.
            File[] listFile = file.listFiles();

            if (listFile != null) {
                for (File aListFile : listFile) {
                    String prefsFileName = aListFile.getName();
                    // Checks whether the name contains "user_", not whether it starts with it;
                    // this covers the prefix that userKey adds.
                    if (prefsFileName.contains("user_")) {
                        boolean deleted = aListFile.delete();
                        if (deleted) {
                            Scriptorium.logInfo(TAG, "Preference file " + prefsFileName + " deleted");
                        }
                    }
                }
                // Stored even if some deletions failed.
                Default.putInt("version", version);
            }
        }
    }
    //endregion

    //region Builder
    public static final class Builder {

        public Context context;
        public String prefsName;
        /**
         * -1 means no mode has been chosen; build then uses MODE_PRIVATE.
         */
        public int mode = -1;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setUserName(String username) {
            // Stores the prefixed name, so "x1" becomes "user_x1"; migrate looks for that prefix.
            this.prefsName = userKey(username);
            return this;
        }

        public void build() {

            // The context must be set before build; a null context makes getSharedPreferences
            // throw NullPointerException.
            if (prefsName == null) {
                initDefault(context);
            } else {
                if (mode == -1) {
                    mode = Context.MODE_PRIVATE;
                }

                initUser(context, prefsName, mode);
            }
        }
    }
    //endregion

    //region Helper Methods
    public static SharedPreferences requireDefaultPrefs() {

        SharedPreferences prefs = getDefaultPrefs();
        if (prefs != null) {
            return prefs;
        }

        // Reached by every OrThrow path while the default file is not open.
        throw new RuntimeException("DefaultPreferences class not correctly instantiated");
    }

    public static SharedPreferences requireUserPrefs() {

        SharedPreferences prefs = getUserPrefs();
        if (prefs != null) {
            return prefs;
        }

        throw new RuntimeException("UserPreferences class not correctly instantiated");
    }

    public static String userKey(String key) {
        return "user_" + key;
    }

    public static void openDefaultPrefs(Context context) {
        // Fixed file name, opened in private mode.
        defaultPrefs = context.getSharedPreferences("global_prefs", Context.MODE_PRIVATE);
    }

    public static void openUserPrefs(Context context, String key, int mode) {
        userPrefs = context.getSharedPreferences(key, mode);
    }

    public static void reportPrefsError(String method, String key, Object value) {
        // Logs instead of throwing; the message is built by concatenation, so a null key or value
        // prints as "null".
        ScriptoriumExtensions.logThrowable(new Throwable("Prefs Manager error occurred in the method '" + method + "' called with key '" + key + "' and value " + value + "'."));
    }
    //endregion
}
