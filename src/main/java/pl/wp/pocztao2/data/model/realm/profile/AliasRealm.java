/*
 * Realm-stored user alias holding an email, a display name, the owning user id and a default-alias
 * flag.
 */
package pl.wp.pocztao2.data.model.realm.profile;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AliasRealm extends RealmObject {

    public String email;
    public String name;
    public String userId;
    public boolean defaultAlias;
}
