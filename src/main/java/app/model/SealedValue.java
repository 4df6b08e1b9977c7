package app.model;

public abstract class SealedValue {
    public SealedValue() {
    }

    /**
     * The int argument is ignored; this constructor only delegates to the no-argument one.
     */
    public SealedValue(int marker) {
        this();
    }
}
