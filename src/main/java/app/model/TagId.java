package app.model;

public abstract class TagId {

    /**
     * Returns a formatted String, not a wrapper. No validation is applied to value.
     */
    public static String of(String value) {
        return "TagId(value=" + value + ")";
    }
}
