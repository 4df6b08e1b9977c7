/*
 * Returns the NativeRequestStructure serializer obtained from its companion object.
 */
package ads.nativead.model;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer<NativeRequestStructure> serializer() {
        return NativeRequestStructure.Companion.serializer();
    }
}
