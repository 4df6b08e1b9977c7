/*
 * Realm-stored user profile: name, surname, email, an advUuid string, a developer-account flag,
 * its highlights options object and a list of labels, with accessors generated by Lombok.
 */
package pl.wp.pocztao2.data.model.realm.profile;

import io.realm.RealmList;
import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

import pl.wp.pocztao2.data.model.realm.LabelRealm;

@Getter
@Setter
public class UserProfileRealm extends RealmObject {

    public String name;
    public String surname;
    public String email;
    public String advUuid;
    public boolean developerAccount;
    public HighlightsOptionsRealm highlightsOptions;
    public RealmList<LabelRealm> labels;
}
