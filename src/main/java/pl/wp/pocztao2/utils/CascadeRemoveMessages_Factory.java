/*
 * Dagger factory for CascadeRemoveMessages; newInstance calls the no-argument constructor.
 */
package pl.wp.pocztao2.utils;

import dagger.internal.Factory;

public abstract class CascadeRemoveMessages_Factory implements Factory<CascadeRemoveMessages> {
  public static CascadeRemoveMessages newInstance() {
    return new CascadeRemoveMessages();
  }
}
