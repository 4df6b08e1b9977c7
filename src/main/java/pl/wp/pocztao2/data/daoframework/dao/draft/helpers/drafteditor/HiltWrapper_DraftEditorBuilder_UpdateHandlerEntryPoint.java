package pl.wp.pocztao2.data.daoframework.dao.draft.helpers.drafteditor;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * The entry point of {@link DraftEditorBuilder} in the app's singleton component, in the form of
 * Hilt's generated wrapper (no annotation processor runs in this build).
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface HiltWrapper_DraftEditorBuilder_UpdateHandlerEntryPoint extends DraftEditorBuilder.UpdateHandlerEntryPoint {
}
