/*
 * Creates MessageParticipantLocalDtoResultToEntityMapper objects that need no dependencies. get()
 * returns a new mapper on each call, and InstanceHolder keeps one shared factory that is created
 * when that nested class is first used.
 */
package pl.wp.data.message.mappers;

import dagger.internal.Factory;

public final class MessageParticipantLocalDtoResultToEntityMapper_Factory implements Factory<MessageParticipantLocalDtoResultToEntityMapper> {
  public static MessageParticipantLocalDtoResultToEntityMapper newInstance() {
    return new MessageParticipantLocalDtoResultToEntityMapper();
  }

  @Override
  public MessageParticipantLocalDtoResultToEntityMapper get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    static final MessageParticipantLocalDtoResultToEntityMapper_Factory INSTANCE = new MessageParticipantLocalDtoResultToEntityMapper_Factory();
  }
}
