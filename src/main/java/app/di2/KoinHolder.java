/*
 * Creates a single Koin application at class load from KoinAppConfig and exposes it through a
 * static getter.
 */
package app.di2;

import org.koin.core.KoinApplication;
import org.koin.dsl.KoinApplicationKt;

public abstract class KoinHolder {

    public static final KoinApplication koinApp = KoinApplicationKt.koinApplication(KoinAppConfig.INSTANCE);

    public static final KoinApplication getKoinApp() {
        return koinApp;
    }
}
