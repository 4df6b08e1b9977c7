/*
 * Turns a stored ETag row into its value string. It returns an empty string when the row or its
 * value is null, so despite the @Nullable mark it never returns null.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.mappers;

import androidx.annotation.Nullable;

import pl.wp.pocztao2.data.base.Mapper;
import pl.wp.pocztao2.data.model.realm.ETagRealm;

public class Etag2StringMapper implements Mapper<ETagRealm, String> {

    @Nullable
    @Override
    public String map(@Nullable ETagRealm etag) {
        if (etag == null || etag.getEtagValue() == null) {
            return "";
        } else {
            return etag.getEtagValue();
        }
    }
}
