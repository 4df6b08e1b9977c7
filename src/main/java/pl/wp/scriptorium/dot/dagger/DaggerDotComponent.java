/*
 * Builds the objects behind DotComponent. The factory checks the three values supplied by the
 * caller for null and passes them, along with new NetworkModule and RandomModule instances, to
 * DotComponentImpl. initialize chains providers for the OkHttp client (builder, logging
 * interceptor, cookie jar), Gson, the converter and the call adapter into a single Retrofit
 * provider. Each getEventScribe call builds a new DotEventScribeImpl around a new EventsSender.
 * The sender receives the Retrofit provider itself, not a built Retrofit instance, and also takes
 * values from the RandomModule.
 */
package pl.wp.scriptorium.dot.dagger;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.CookieJar;

import pl.wp.scriptorium.dot.DotEventScribe;
import pl.wp.scriptorium.dot.DotEventScribeImpl;
import pl.wp.scriptorium.dot.DotScreenEventMapper;
import pl.wp.scriptorium.dot.dagger.module.NetworkModule;
import pl.wp.scriptorium.dot.dagger.module.NetworkModule_ProvideCallAdapterFactoryFactory;
import pl.wp.scriptorium.dot.dagger.module.NetworkModule_ProvideConverterFactoryFactory;
import pl.wp.scriptorium.dot.dagger.module.NetworkModule_ProvideGsonBuilderFactory;
import pl.wp.scriptorium.dot.dagger.module.NetworkModule_ProvideOkHttpClientBuilderFactory;
import pl.wp.scriptorium.dot.dagger.module.NetworkModule_ProvideRetrofitBuilderFactory;
import pl.wp.scriptorium.dot.dagger.module.RandomModule;
import pl.wp.scriptorium.dot.dagger.module.RandomModule_ProvideRandomFactory;
import pl.wp.scriptorium.dot.data.send.EventsSender;
import pl.wp.scriptorium.dot.retrofit.GsonCreator_Factory;
import pl.wp.scriptorium.dot.retrofit.LoggingInterceptorCreator_Factory;
import pl.wp.scriptorium.dot.retrofit.OkHttpClientCreator_Factory;
import pl.wp.scriptorium.dot.retrofit.RetrofitCreator_Factory;
import pl.wp.scriptorium.dot.utils.random.GenerateRandomAlphanumericText;
import pl.wp.scriptorium.scribes.base.ScribeErrorDelegate;

@SuppressWarnings("all") public abstract class DaggerDotComponent {
  public static DotComponent.Factory factory() {
		return new Factory();
	}

  public static final class Factory implements DotComponent.Factory {
    @Override public DotComponent create(CookieJar cookieJar, DotScreenEventMapper dotScreenEventMapper,
        ScribeErrorDelegate scribeErrorDelegate) {
      // Null arguments fail here, at creation, instead of when the first scribe is built.
      Preconditions.checkNotNull(cookieJar);
      Preconditions.checkNotNull(dotScreenEventMapper);
      Preconditions.checkNotNull(scribeErrorDelegate);
      return new DotComponentImpl(new NetworkModule(), new RandomModule(), cookieJar, dotScreenEventMapper, scribeErrorDelegate);
    }
  }

  public static final class DotComponentImpl implements DotComponent {
    public final DotScreenEventMapper dotScreenEventMapper;

    public final RandomModule randomModule;

    public final ScribeErrorDelegate scribeErrorDelegate;

    public final DotComponentImpl dotComponentImpl = this;

    /**
     * The provider fields stay null until initialize runs at the end of the constructor.
     */
    public Provider provideRetrofitBuilderProvider;

    public Provider provideOkHttpClientBuilderProvider;

    public Provider cookieJarProvider;

    public Provider okHttpClientProvider;

    public Provider provideGsonBuilderProvider;

    public Provider gsonProvider;

    public Provider provideConverterFactoryProvider;

    public Provider provideCallAdapterFactoryProvider;

    public Provider retrofitProvider;

    public DotComponentImpl(NetworkModule networkModuleParam, RandomModule randomModuleParam,
        CookieJar cookieJarParam, DotScreenEventMapper dotScreenEventMapperParam,
        ScribeErrorDelegate scribeErrorDelegateParam) {

      this.dotScreenEventMapper = dotScreenEventMapperParam;
      this.randomModule = randomModuleParam;
      this.scribeErrorDelegate = scribeErrorDelegateParam;
      initialize(networkModuleParam, randomModuleParam, cookieJarParam, dotScreenEventMapperParam, scribeErrorDelegateParam);

    }
    @Override public DotEventScribe getEventScribe() {
      // Nothing is cached, so each call returns a new scribe with its own sender and text
      // generator.
      return createEventScribeImpl();
    }

    public DotEventScribeImpl createEventScribeImpl() {
      return new DotEventScribeImpl(dotScreenEventMapper, createEventsSender(), scribeErrorDelegate);
    }

    public EventsSender createEventsSender() {
      // provideRandom is called separately for the sender and for its text generator; whether they
      // share one object depends on RandomModule.
      return new EventsSender(retrofitProvider, RandomModule_ProvideRandomFactory.provideRandom(randomModule), createRandomTextGenerator());
    }

    public GenerateRandomAlphanumericText createRandomTextGenerator() {
      return new GenerateRandomAlphanumericText(RandomModule_ProvideRandomFactory.provideRandom(randomModule));
    }

    /**
     * Each provider is created after the providers it is built from. The OkHttp provider needs the
     * builder and the cookie jar, the converter needs Gson, and Retrofit needs all four.
     * Reordering these lines would pass null fields in.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final NetworkModule networkModuleParam, final RandomModule randomModuleParam,
        final CookieJar cookieJarParam, final DotScreenEventMapper dotScreenEventMapperParam,
        final ScribeErrorDelegate scribeErrorDelegateParam) {
      this.provideRetrofitBuilderProvider = NetworkModule_ProvideRetrofitBuilderFactory.create(networkModuleParam);
      this.provideOkHttpClientBuilderProvider = NetworkModule_ProvideOkHttpClientBuilderFactory.create(networkModuleParam);
      // Wraps the given cookie jar so the OkHttp provider always receives that same instance.
      this.cookieJarProvider = InstanceFactory.create(cookieJarParam);
      this.okHttpClientProvider = OkHttpClientCreator_Factory.create(provideOkHttpClientBuilderProvider, LoggingInterceptorCreator_Factory.create(), cookieJarProvider);
      this.provideGsonBuilderProvider = NetworkModule_ProvideGsonBuilderFactory.create(networkModuleParam);
      this.gsonProvider = GsonCreator_Factory.create(provideGsonBuilderProvider);
      this.provideConverterFactoryProvider = NetworkModule_ProvideConverterFactoryFactory.create(networkModuleParam, gsonProvider);
      this.provideCallAdapterFactoryProvider = NetworkModule_ProvideCallAdapterFactoryFactory.create(networkModuleParam);
      this.retrofitProvider = RetrofitCreator_Factory.create(provideRetrofitBuilderProvider, okHttpClientProvider, provideConverterFactoryProvider, provideCallAdapterFactoryProvider);
    }
  }
}
