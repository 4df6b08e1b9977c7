/*
 * Dagger factory for the kotlin.random.Random that RandomModule.provideRandom returns. get passes
 * the held module to the static provideRandom on each call, with no caching, and a null from the
 * module throws in checkNotNullFromProvides.
 */
package pl.wp.scriptorium.dot.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.random.Random;

public final class RandomModule_ProvideRandomFactory implements Factory<Random> {
  public final RandomModule module;

  public RandomModule_ProvideRandomFactory(RandomModule module) {
    this.module = module;
  }

  public static RandomModule_ProvideRandomFactory create(RandomModule module) {
    return new RandomModule_ProvideRandomFactory(module);
  }

  public static Random provideRandom(RandomModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRandom());
  }

  @Override
  public Random get() {
    return provideRandom(module);
  }
}
