/*
 * Singleton settings key whose fixed state holds Boolean.FALSE; getValue returns that Boolean.
 */
package app.settings;

public final class DoNotTrackKey implements StateKey<Boolean> {

    public static final DoNotTrackKey INSTANCE = new DoNotTrackKey();

    public final StateValue state = StateFactory.of(Boolean.FALSE);

    @Override
    public final Boolean getValue() {
        return (Boolean) this.state.value;
    }

    /**
     * Type check only: every DoNotTrackKey equals every other, which the constant hashCode
     * matches.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DoNotTrackKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 755424445;
    }

    @Override
    public final String toString() {
        return "DoNotTrackKey";
    }
}
