package pl.wp.pocztao2.config;

public abstract class Config {
    /**
     * Read once when the class loads; later changes in available cores are not reflected.
     */
    public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * Gemius and GWP statistics are sent only after StatsHelper.init has set them up, which the
     * app's start does not run (its statistics go through Scriptorium's scribes): both are off.
     */
    public static boolean isGemiusEnabled() {
        return false;
    }

    public static boolean isGwpEnabled() {
        return false;
    }

    public enum EnumMenu {
        MENU_INBOX, MENU_TOOLS, MENU_PREMIUM, MENU_SETTINGS;

        /**
         * Builds a new array on every call, so callers may modify it freely.
         */
        public static EnumMenu[] getAll() {

            return new EnumMenu[]{MENU_INBOX, MENU_TOOLS, MENU_PREMIUM, MENU_SETTINGS};
        }
    }
}
