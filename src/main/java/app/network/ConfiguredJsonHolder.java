/*
 * Builds one Json instance per holder, starting from Json.Default settings and then applying
 * JsonDefaultsBlock's configuration.
 */
package app.network;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class ConfiguredJsonHolder {
    public final Json json;

    public ConfiguredJsonHolder() {
        this.json = JsonKt.Json(Json.Default, JsonDefaultsBlock.INSTANCE);
    }
}
