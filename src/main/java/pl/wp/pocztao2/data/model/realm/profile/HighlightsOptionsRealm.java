/*
 * Realm-stored pair of flags that turn delivery and invoice highlights on or off.
 */
package pl.wp.pocztao2.data.model.realm.profile;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HighlightsOptionsRealm extends RealmObject {

    public boolean deliveriesEnabled;
    public boolean invoicesEnabled;
}
