/*
 * Creates ProfileRemoteResultToProfileMapper objects that take no dependencies. Each get() returns
 * a new mapper, and InstanceHolder provides one shared factory that is built lazily when the
 * holder class is first used.
 */
package pl.wp.data.profile.mappers;

import dagger.internal.Factory;

public final class ProfileRemoteResultToProfileMapper_Factory implements Factory<ProfileRemoteResultToProfileMapper> {
  public static ProfileRemoteResultToProfileMapper newInstance() {
    return new ProfileRemoteResultToProfileMapper();
  }

  @Override
  public ProfileRemoteResultToProfileMapper get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    static final ProfileRemoteResultToProfileMapper_Factory INSTANCE = new ProfileRemoteResultToProfileMapper_Factory();
  }
}
