/*
 * Realm-stored signature text, tied to a user by its user id.
 */
package pl.wp.pocztao2.data.model.realm.profile;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SignatureRealm extends RealmObject {

    public String signature;
    public String userId;
}
