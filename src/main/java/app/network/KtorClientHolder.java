/*
 * Creates one Ktor HttpClient per holder, configured by the ClientConfig block, and exposes it
 * through both the public field and getClient.
 */
package app.network;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientJvmKt;

public final class KtorClientHolder {
    public final HttpClient client;

    public KtorClientHolder() {
        this.client = HttpClientJvmKt.HttpClient(ClientConfig.INSTANCE);
    }

    public final HttpClient getClient() {
        return this.client;
    }
}
