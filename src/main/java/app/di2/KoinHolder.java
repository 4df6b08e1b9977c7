package app.di2;

import org.koin.core.KoinApplication;
import org.koin.dsl.KoinApplicationKt;

public abstract class KoinHolder {

    /**
     * Built once when the class initializes, and the getter always returns this same instance.
     */
    public static final KoinApplication koinApplication = KoinApplicationKt.koinApplication(KoinAppConfig.INSTANCE);

    public static final KoinApplication getKoinApplication() {
        return koinApplication;
    }
}
