/*
 * Stores the title and body of a draft's quote, plus a flag to leave the quote out.
 */
package pl.wp.pocztao2.data.model.realm.drafts;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

public class DraftQuotePropertiesRealm extends RealmObject {

    @Getter @Setter public String quoteTitle;
    @Getter @Setter public String quoteMessage;
    @Getter @Setter public boolean excludeQuote;
}
