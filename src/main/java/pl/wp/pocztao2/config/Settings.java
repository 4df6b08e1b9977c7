/*
 * Reads and writes the user's attachment display style in the default preferences file, using the
 * enum's class name as the key. The constructor opens the default file through PrefsManager's
 * builder when it is not open yet, which the setter needs because it throws without that file.
 * getInstance keeps a single instance built from the application context.
 */
package pl.wp.pocztao2.config;

import android.content.Context;

import pl.wp.pocztao2.data.PrefsManager;
import pl.wp.scriptorium.ScriptoriumExtensions;

/**
 * Listing ustawien uzytkownika.
 */

public final class Settings {

    public enum USER_ATTACHMENT_STYLE {
        LIST, GRID;

        public static USER_ATTACHMENT_STYLE[] getAll() {
            return new USER_ATTACHMENT_STYLE[]{LIST, GRID};
        }

        public static USER_ATTACHMENT_STYLE fromName(String name) {
            USER_ATTACHMENT_STYLE value;
            try {
                // valueOf throws for null or unknown names; the error is logged and LIST is used
                // instead, so an unknown name such as "TILE" yields LIST.
                value = USER_ATTACHMENT_STYLE.valueOf(name);
            } catch (Exception e) {
                ScriptoriumExtensions.logThrowableWithTag(e, Settings.class.getSimpleName());
                value = LIST;
            }
            return value;
        }
    }

    public static Settings instance;

    public Settings(Context context) {
        if (PrefsManager.Default.getPrefs() == null) {
            new PrefsManager.Builder()
                    .setContext(context)
                    .build();
        }
    }

    public static synchronized Settings getInstance(Context context) {
        if (instance == null) {
            // The application context is used, so the cached singleton does not hold the caller's
            // context.
            instance = new Settings(context.getApplicationContext());
        }
        return instance;
    }


    // region user attachment style
    public USER_ATTACHMENT_STYLE getUserAttachmentStyle() {
        String name = PrefsManager.Default.getString(
                USER_ATTACHMENT_STYLE.class.getName(),
                USER_ATTACHMENT_STYLE.LIST.toString());
        // The value is stored with toString, which for this enum is the constant's name, so
        // fromName reads it back unchanged.
        return USER_ATTACHMENT_STYLE.fromName(name);
    }

    public void setUserAttachmentStyle(USER_ATTACHMENT_STYLE style) {
        PrefsManager.Default.putString(
                USER_ATTACHMENT_STYLE.class.getName(),
                style.toString());
    }
    // endregion
}
