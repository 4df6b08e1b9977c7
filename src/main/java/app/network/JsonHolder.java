/*
 * Builds one Json instance per holder from Json.Default with JsonConfigBlock's configuration
 * applied.
 */
package app.network;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class JsonHolder {
    public final Json json;

    public JsonHolder() {
        this.json = JsonKt.Json(Json.Default, JsonConfigBlock.INSTANCE);
    }
}
