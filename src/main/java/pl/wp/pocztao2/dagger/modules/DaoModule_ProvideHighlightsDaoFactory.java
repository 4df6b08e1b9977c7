/*
 * Builds a HighlightsDao around a given IHighlightsPersistenceManager via DaoModule.highlightsDao
 * and checks that the result is not null.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.data.daoframework.dao.highlight.HighlightsDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.highlights.IHighlightsPersistenceManager;

public final class DaoModule_ProvideHighlightsDaoFactory implements Factory<HighlightsDao> {
  public static HighlightsDao provideHighlightsDao(
      IHighlightsPersistenceManager persistenceManager) {
    // A null would throw NullPointerException with this message; DaoModule.highlightsDao as shown
    // uses new, so the check passes.
    return Preconditions.checkNotNull(
        DaoModule.highlightsDao(persistenceManager),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }
}
