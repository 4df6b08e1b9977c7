package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.mappers;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * The entry point of {@link ConversationMapper} in the app's singleton component, in the form of
 * Hilt's generated wrapper (no annotation processor runs in this build).
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface HiltWrapper_ConversationMapper_ConversationMapperEntryPoint extends ConversationMapper.ConversationMapperEntryPoint {
}
