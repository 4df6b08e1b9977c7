package pl.wp.scriptorium.dot.dagger.module

import dagger.Module
import dagger.Provides
import kotlin.random.Random

/**
 * Dagger module providing Random instance.
 */
@Module
class RandomModule {

    /**
     * Returns the shared default Random, not a seeded instance.
     */
    @Provides
    fun provideRandom(): Random = Random
}
