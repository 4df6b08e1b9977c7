/*
 * Dagger factory for RetrofitCreator, which takes a lazily made Retrofit.Builder, an
 * OkHttpClientCreator, a Converter.Factory and a CallAdapter.Factory. get resolves the last three
 * from their providers on each call. It wraps retrofitBuilderProvider in DoubleCheck.lazy, so no
 * builder is resolved until the creator first asks for one.
 */
package pl.wp.scriptorium.dot.retrofit;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitCreator_Factory implements Factory<RetrofitCreator> {
  public final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public final Provider<OkHttpClientCreator> okHttpClientCreatorProvider;

  public final Provider<Converter.Factory> converterFactoryProvider;

  public final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public RetrofitCreator_Factory(Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClientCreator> okHttpClientCreatorProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientCreatorProvider = okHttpClientCreatorProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  public static RetrofitCreator_Factory create(Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClientCreator> okHttpClientCreatorProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    return new RetrofitCreator_Factory(retrofitBuilderProvider, okHttpClientCreatorProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }

  /**
   * Callers that build a RetrofitCreator directly pass the builder as their own Lazy.
   */
  public static RetrofitCreator newInstance(Lazy<Retrofit.Builder> retrofitBuilder,
      OkHttpClientCreator okHttpClientCreator, Converter.Factory converterFactory,
      CallAdapter.Factory callAdapterFactory) {
    return new RetrofitCreator(retrofitBuilder, okHttpClientCreator, converterFactory, callAdapterFactory);
  }

  @Override
  public RetrofitCreator get() {
    // DoubleCheck.lazy returns one value for every get of the same Lazy, so a given
    // RetrofitCreator always sees the same builder. Each call here wraps the provider anew, so
    // RetrofitCreators from separate calls resolve the provider separately.
    return newInstance(DoubleCheck.lazy(retrofitBuilderProvider), okHttpClientCreatorProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }
}
