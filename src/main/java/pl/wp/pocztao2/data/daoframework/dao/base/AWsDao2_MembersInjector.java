/*
 * Assigns an API manager straight into the apiManager field of an existing AWsDao2 instance.
 */
package pl.wp.pocztao2.data.daoframework.dao.base;

import pl.wp.pocztao2.api.interfaces.ApiManager;

public final class AWsDao2_MembersInjector {
    public static void injectApiManager(AWsDao2 instance, ApiManager apiManager) {
        instance.apiManager = apiManager;
    }
}
