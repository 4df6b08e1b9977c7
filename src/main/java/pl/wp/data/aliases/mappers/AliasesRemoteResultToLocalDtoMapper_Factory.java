/*
 * Dagger factory for a mapper that takes no dependencies. Both get and newInstance build a new
 * mapper on each call. InstanceHolder keeps one shared factory, created when that nested class is
 * first used.
 */
package pl.wp.data.aliases.mappers;

import dagger.internal.Factory;

public final class AliasesRemoteResultToLocalDtoMapper_Factory implements Factory<AliasesRemoteResultToLocalDtoMapper> {
    public static AliasesRemoteResultToLocalDtoMapper newInstance() {
        return new AliasesRemoteResultToLocalDtoMapper();
    }

    @Override
    public AliasesRemoteResultToLocalDtoMapper get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        static final AliasesRemoteResultToLocalDtoMapper_Factory INSTANCE = new AliasesRemoteResultToLocalDtoMapper_Factory();
    }
}
