/*
 * Assembles a DotEventScribe from a cookie jar, a screen-event mapper and an error delegate by
 * passing all three, in that order, to the ScribesModule companion; a null result raises a
 * NullPointerException.
 */
package pl.wp.pocztao2.hilt.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CookieJar;

import pl.wp.scriptorium.dot.DotEventScribe;
import pl.wp.scriptorium.dot.DotScreenEventMapper;
import pl.wp.scriptorium.scribes.base.ScribeErrorDelegate;

public abstract class ScribesModule_Companion_ProvidesDotEventScribeFactory implements Factory<DotEventScribe> {
  public static DotEventScribe provideDotEventScribe(CookieJar cookiesJar,
      DotScreenEventMapper mapper, ScribeErrorDelegate errorDelegate) {
    return Preconditions.checkNotNullFromProvides(ScribesModule.Companion.provideDotEventScribe(cookiesJar, mapper, errorDelegate));
  }
}
