/*
 * Converts stored highlight options into the plain model object by copying the deliveries and
 * invoices switches. A null stored record maps to a new HighlightsOptions with its default values
 * instead of null.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.mappers;

import pl.wp.pocztao2.data.base.Mapper;
import pl.wp.pocztao2.data.model.pojo.profile.HighlightsOptions;
import pl.wp.pocztao2.data.model.realm.profile.HighlightsOptionsRealm;

public class HighlightOptionsR2PMapper implements Mapper<HighlightsOptionsRealm, HighlightsOptions> {
    @Override
    public HighlightsOptions map(HighlightsOptionsRealm realm) {
        if (realm == null) {
            return new HighlightsOptions();
        } else {
            HighlightsOptions options = new HighlightsOptions();
            options.setDeliveriesEnabled(realm.isDeliveriesEnabled());
            options.setInvoicesEnabled(realm.isInvoicesEnabled());

            return options;
        }
    }
}
