/*
 * Makes a new StatsService on every get or newInstance call. create always returns the single
 * shared factory held by InstanceHolder, which is built when that nested class is first
 * initialized.
 */
package pl.wp.pocztao2.statistics;

import dagger.internal.Factory;

@SuppressWarnings("ALL")
public final class StatsService_Factory implements Factory<StatsService> {
  public StatsService_Factory() {}

  public static StatsService_Factory create() {
    return StatsService_Factory.InstanceHolder.getInstance();
  }
  @Override
  public StatsService get() {
    return newInstance();
  }

  public static StatsService newInstance() {
    return new StatsService();
  }

  public static final class InstanceHolder {
    public static final StatsService_Factory INSTANCE = new StatsService_Factory();

    public static StatsService_Factory getInstance() {
      return INSTANCE;
    }
  }
}
