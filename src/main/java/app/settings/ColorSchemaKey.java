/*
 * Singleton settings key whose fixed state holds ColorSchema.AUTO; getValue reads that state back
 * cast to ColorSchema.
 */
package app.settings;

import app.model.ColorSchema;

public final class ColorSchemaKey implements StateKey<ColorSchema> {

    public static final ColorSchemaKey INSTANCE = new ColorSchemaKey();

    public final StateValue state = StateFactory.of(ColorSchema.AUTO);

    @Override
    public final ColorSchema getValue() {
        return (ColorSchema) this.state.value;
    }

    /**
     * Only the type is checked, so any two ColorSchemaKey instances are equal, which the constant
     * hashCode below keeps consistent.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ColorSchemaKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1536850874;
    }

    @Override
    public final String toString() {
        return "ColorSchemaKey";
    }
}
