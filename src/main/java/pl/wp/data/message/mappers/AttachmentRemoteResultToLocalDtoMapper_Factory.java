/*
 * Creates AttachmentRemoteResultToLocalDtoMapper instances, each built with a Clock. get() pulls a
 * Clock from the stored provider on every call and builds a new mapper with it, while newInstance
 * lets callers pass a Clock directly.
 */
package pl.wp.data.message.mappers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.wp.domain.system.clock.Clock;

public final class AttachmentRemoteResultToLocalDtoMapper_Factory implements Factory<AttachmentRemoteResultToLocalDtoMapper> {
  private Provider<Clock> clockProvider;

  public AttachmentRemoteResultToLocalDtoMapper_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static AttachmentRemoteResultToLocalDtoMapper newInstance(Clock clock) {
    return new AttachmentRemoteResultToLocalDtoMapper(clock);
  }

  @Override
  public AttachmentRemoteResultToLocalDtoMapper get() {
    return newInstance(clockProvider.get());
  }
}
