/*
 * Supplies an IDownloadsDao from DaoModule.downloadsDao, which takes no inputs and constructs a
 * new DownloadsDao on each call.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.data.daoframework.dao.downloads.IDownloadsDao;

public final class DaoModule_ProvideIDownloadsDaoFactory implements Factory<IDownloadsDao> {
  public static IDownloadsDao provideDownloadsDao() {
    return Preconditions.checkNotNull(
        DaoModule.downloadsDao(),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  @Override
  public IDownloadsDao get() {
    // Delegates to the static method, so get() and direct callers share the same null check.
    return provideDownloadsDao();
  }
}
