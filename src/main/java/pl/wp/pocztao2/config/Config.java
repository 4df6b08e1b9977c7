package pl.wp.pocztao2.config;

public abstract class Config {
    /**
     * Read once when the class loads; later changes in available cores are not reflected.
     */
    public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();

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
