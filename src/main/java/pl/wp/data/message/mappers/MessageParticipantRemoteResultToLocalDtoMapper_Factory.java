/*
 * Produces MessageParticipantRemoteResultToLocalDtoMapper objects without any dependencies. Each
 * get() call builds a fresh mapper through newInstance, and InstanceHolder holds a single factory
 * that is initialised on first access to the holder class.
 */
package pl.wp.data.message.mappers;

import dagger.internal.Factory;

public final class MessageParticipantRemoteResultToLocalDtoMapper_Factory implements Factory<MessageParticipantRemoteResultToLocalDtoMapper> {
  public static MessageParticipantRemoteResultToLocalDtoMapper newInstance() {
    return new MessageParticipantRemoteResultToLocalDtoMapper();
  }

  @Override
  public MessageParticipantRemoteResultToLocalDtoMapper get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    static final MessageParticipantRemoteResultToLocalDtoMapper_Factory INSTANCE = new MessageParticipantRemoteResultToLocalDtoMapper_Factory();
  }
}
