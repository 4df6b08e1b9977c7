package app.model;

public abstract class Ppid {

    /**
     * Returns a formatted String, not a wrapper. A null value gives "PPID(value=null)".
     */
    public static String of(String value) {
        return "PPID(value=" + value + ")";
    }
}
