/*
 * Dagger factory for LoggingInterceptorCreator, which needs no arguments. create hands out the
 * single factory kept in InstanceHolder, built when that holder class loads, while every get
 * constructs a new LoggingInterceptorCreator.
 */
package pl.wp.scriptorium.dot.retrofit;

import dagger.internal.Factory;

public final class LoggingInterceptorCreator_Factory implements Factory<LoggingInterceptorCreator> {
  public static LoggingInterceptorCreator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoggingInterceptorCreator newInstance() {
    return new LoggingInterceptorCreator();
  }

  @Override
  public LoggingInterceptorCreator get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    static final LoggingInterceptorCreator_Factory INSTANCE = new LoggingInterceptorCreator_Factory();
  }
}
