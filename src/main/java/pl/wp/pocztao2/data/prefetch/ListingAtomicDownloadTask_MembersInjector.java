/*
 * Fills the listingDao field of a ListingAtomicDownloadTask. On each call, injectMembers takes a
 * dao from the held provider and passes it to injectListingDao, which assigns the field directly.
 */
package pl.wp.pocztao2.data.prefetch;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.wp.pocztao2.data.daoframework.dao.listing.IListingDao;

public final class ListingAtomicDownloadTask_MembersInjector implements MembersInjector<ListingAtomicDownloadTask> {
  private final Provider<IListingDao> listingDaoProvider;

  public ListingAtomicDownloadTask_MembersInjector(Provider<IListingDao> listingDaoProvider) {
    this.listingDaoProvider = listingDaoProvider;
  }

  @Override
  public void injectMembers(ListingAtomicDownloadTask instance) {
    injectListingDao(instance, listingDaoProvider.get());
  }

  /**
   * Can also be called with a dao already in hand, without going through the provider.
   */
  public static void injectListingDao(ListingAtomicDownloadTask instance, IListingDao listingDao) {
    instance.listingDao = listingDao;
  }
}
