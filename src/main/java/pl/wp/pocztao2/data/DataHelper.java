/*
 * Turns conversations read from the local Realm database into listing objects for the UI.
 * buildListing loads the flashcard options and the current user's aliases once, then builds one
 * object per conversation through ConversationBuilder.Factory with the given rules and drops null
 * results. The realm that is passed in is used only for the alias query.
 */
package pl.wp.pocztao2.data;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import pl.wp.data.message.local.ConversationLocalDto;
import pl.wp.domain.data.model.FlashcardsOptions;
import pl.wp.domain.data.model.FolderListingRule;
import pl.wp.domain.data.model.ListingRules;
import pl.wp.pocztao2.api.SessionManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.operations.GetAliases;
import pl.wp.pocztao2.data.model.pojo.IListingObject;
import pl.wp.pocztao2.data.model.pojobuilders.ConversationBuilder;
import pl.wp.pocztao2.domain.flashcards.GetFlashcardsOptionsBlocking;

/**
 * Helper dla warstwy danych do przetwarzana pobranych z lokalnej bazy danych wiadomości do list używanych w UI.
 */
public class DataHelper {
    public final ConversationBuilder.Factory conversationBuilderFactory;
    public final SessionManager sessionManager;
    public final GetFlashcardsOptionsBlocking flashcardsOptionsProvider;

    public DataHelper(
            ConversationBuilder.Factory conversationBuilderFactory,
            SessionManager sessionManager,
            GetFlashcardsOptionsBlocking flashcardsOptionsProvider
    ) {
        this.conversationBuilderFactory = conversationBuilderFactory;
        this.sessionManager = sessionManager;
        this.flashcardsOptionsProvider = flashcardsOptionsProvider;
    }

    public final List loadAliases(final Realm realm) {
        // Aliases belong to the login of the current session; initialize with the realm must come
        // before execute.
        String userName = sessionManager.getLogin();
        GetAliases getAliases = new GetAliases(userName);
        getAliases.initialize(realm, userName);

        return (List) getAliases.execute();
    }

    public final FlashcardsOptions getFlashcardsOptions() {
        return flashcardsOptionsProvider.invoke();
    }

    public List buildListing(
            final Iterable dbObjects,
            ListingRules listingRules,
            FolderListingRule folderListingRule,
            Realm realm
    ) {
        // Null input gives null, not an empty list; an empty iterable gives an empty list.
        if (dbObjects == null) {
            return null;
        }

        List returnList = new ArrayList<IListingObject>();

        // Options and aliases are loaded once before the loop and shared by every item.
        FlashcardsOptions flashcardsOptions = getFlashcardsOptions();
        List aliases = loadAliases(realm);
        // Every element must be a ConversationLocalDto; any other type throws ClassCastException.
        for (ConversationLocalDto co : (Iterable<ConversationLocalDto>) dbObjects) {
            IListingObject listingObject = buildListingObject(co, folderListingRule, listingRules, aliases, flashcardsOptions);
            // Null results are dropped, so the list can be shorter than the input.
            if (listingObject != null) {
                returnList.add(listingObject);
            }
        }

        return returnList;
    }

    public IListingObject buildListingObject(
            ConversationLocalDto dbMail,
            FolderListingRule folderListingRule,
            ListingRules listingRules,
            Iterable aliases,
            FlashcardsOptions flashcardsOptions
    ) {
        if (dbMail == null) {
            return null;
        }

        // A new builder is made for each conversation.
        return conversationBuilderFactory.create(
                folderListingRule,
                listingRules,
                dbMail,
                aliases,
                flashcardsOptions
        ).build();
    }
}
