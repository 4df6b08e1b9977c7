/*
 * Syncs the user's contacts with the server API, keeps a local copy and reports outcomes through
 * the event manager. addContact sends one contact as a vCard, then stores it under the id the
 * server returns and announces it. When shouldSync allows, fetchContacts gets the full id list, or
 * the stored list if the server reports no change. It downloads the contacts through
 * fetchContactsByIds in batches of up to 100, then saves and publishes them only when every id
 * came back. Failures go to the base class's onError or onSyncError.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.contact;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.parameter.EmailType;
import ezvcard.property.Email;
import ezvcard.property.StructuredName;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.data.daoframework.dao.contact.IContactDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.PersistenceManagersFactory;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.contact.IContactPersistanceManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.base.ASyncManager;
import pl.wp.pocztao2.data.model.pojo.contacts.AddContactRequest;
import pl.wp.pocztao2.data.model.pojo.contacts.Contact;
import pl.wp.pocztao2.data.model.pojo.contacts.ContactIdList;
import pl.wp.pocztao2.data.model.pojo.contacts.ContactIdRequest;
import pl.wp.pocztao2.exceptions.DbOperationException;
import pl.wp.pocztao2.exceptions.api.BadRequestException;
import pl.wp.pocztao2.exceptions.api.ConflictException;
import pl.wp.pocztao2.exceptions.api.DataNotModifiedException;
import pl.wp.pocztao2.exceptions.api.NullApiResponseException;
import pl.wp.pocztao2.scriptorium.ScriptoriumExtensions;
import pl.wp.pocztao2.utils.Utils;

import retrofit.client.Response;
import retrofit.mime.TypedString;

public class ContactSyncManager extends ASyncManager implements IContactSyncManager {

  /**
   * Created once per manager instance and used for every local read and write below.
   */
  public final IContactPersistanceManager persistenceManager = PersistenceManagersFactory.createContactPersistanceManager();

  @Override
  public Enum getErrorEvent() {
    return IContactDao.Events.ON_ERROR;
  }

  @Override
  public void addContact(DataBundle data) {
    // Declared outside the try so the BadRequestException handler can report which inputs were
    // empty. They stay false if the failure comes before they are set.
    boolean isEmailEmpty = false;
    boolean isNameEmpty = false;
    try {
      final Contact contact = (Contact) data.getData();
      isEmailEmpty = Utils.isNullOrEmpty(contact.getEmail());
      isNameEmpty = Utils.isNullOrEmpty(contact.getName());

      final AddContactRequest response =
          api.addContact(buildVCard(contact));

      // A null response is thrown as NullApiResponseException, which the general catch below hands
      // to onError.
      if (response != null) {
        final String contactId = response.getData().getContact_id();

        // The server-assigned id is set on both the persistence manager and the contact before
        // saveContact, so the stored copy and the CONTACT_ADDED payload both carry it.
        persistenceManager.setContactId2(contactId);
        contact.setContact_id(contactId);

        persistenceManager.saveContact(contact);
        final DataBundle addedBundle = new DataBundle();
        addedBundle.setData(contact);
        eventManager.sendEvent(IContactDao.Events.CONTACT_ADDED, addedBundle);
      } else {
        throw new NullApiResponseException();
      }

    } catch (final BadRequestException e) {
      // A bad request is only logged, with whether email and name were empty rather than their
      // values, and no event is sent.
      ScriptoriumExtensions
          .logException(new BadRequestException("Is empty email: " + isEmailEmpty + ", is name empty: " + isNameEmpty), this);
    } catch (final ConflictException conflictException) {
      // A conflict becomes CONTACT_ALREADY_EXISTS with the exception attached; any other failure
      // goes to onError.
      final DataBundle conflictBundle = new DataBundle();
      conflictBundle.setData(conflictException);
      eventManager.sendEvent(IContactDao.Events.CONTACT_ALREADY_EXISTS, conflictBundle);
    } catch (final Exception e) {
      onError(e, data);
    }
  }

  @Override
  public void fetchContacts(DataBundle data) {
    if (shouldSync(data)) {

      ContactIdList contactIdList = null;

      try {

        final ContactIdRequest contactIdsObject = api.getContactIds();

        if (contactIdsObject != null) {

          contactIdList = contactIdsObject.getData();

          if (contactIdList != null
              && contactIdList.getContactIds() != null) {
            try {
              // If storing the ids fails, the stored request for this URL is cleared, and the
              // freshly downloaded ids are still used for this run.
              persistenceManager.saveContactIds(contactIdList);
            } catch (final DbOperationException dbOperationException) {
              PersistenceManagersFactory
                  .createRequestPersistenceManager()
                  .clearRequest(contactIdsObject.getRequestUrl());
            }
          }

        } else {
          throw new NullApiResponseException();
        }

      } catch (final DataNotModifiedException dataNotModifiedException) {
        // The server reported no change, so the ids saved by an earlier sync are used instead.
        contactIdList = persistenceManager.getContactIds();
      } catch (final Exception e) {
        // Any other failure ends the sync here after onSyncError.
        onSyncError(e, data);
        return;
      }

      final List<Contact> allContacts = new ArrayList<>();

      if (contactIdList != null
          && Utils.isNotEmpty(contactIdList.getContactIds())) {

        final List<String> allContactList = contactIdList.getContactIds();
        // The size is taken before the loop because the loop empties allContactList, which is the
        // id list object itself.
        final int size = allContactList.size();

        // Contacts are downloaded in batches of at most 100 ids
        while (!allContactList.isEmpty()) {
          // For example, 250 ids give batches of 100, 100 and 50.
          final int quantity = Math.min(100, allContactList.size());

          final List<String> contactSublist = new ArrayList<>();
          // The batch is copied because the sublist view is cleared at the end of this iteration,
          // which would also empty a list that merely wrapped it.
          contactSublist.addAll(allContactList.subList(0, quantity));

          final List<Contact> contacts;

          try {
            // fetchContactsByIds reports its own failures and then throws, so this method just
            // stops without saving or sending data.
            contacts = fetchContactsByIds(contactSublist, data);

          } catch (final Exception e) {
            return;
          }

          allContacts.addAll(contacts);
          // Removes the batch just fetched from the front of the list; the loop ends once the list
          // is empty.
          allContactList.subList(0, quantity).clear();
        }

        // Contacts are saved and DATA_RESPONSE is sent only when the total matches the id count.
        // For example, 250 ids and 250 parsed cards pass, while a shorter result sends nothing.
        if (allContacts.size() == size) {
          try {
            persistenceManager.saveContacts(allContacts);
          } catch (final DbOperationException dbOperationException) { }

          // The response bundle is built from the request bundle and carries the full contact
          // list.
          final DataBundle responseBundle = new DataBundle(data);
          responseBundle.setData(allContacts);
          responseBundle.setDataOrigin("DATA_FROM_WS$ISyncableDao");
          eventManager.sendEvent(IContactDao.Events.DATA_RESPONSE, responseBundle);
        }

      }

    }

  }

  /**
   * Puts the contact's email and name on a new card, also as a structured name, and wraps the
   * resulting string in a TypedString as the body for api.addContact.
   */
  public final TypedString buildVCard(final Contact contact) {
    final VCard vCard = new VCard();
    vCard.addEmail(contact.getEmail(), EmailType.b);
    vCard.z(contact.getName());

    final StructuredName structuredName = new StructuredName();
    structuredName.t(contact.getName());
    vCard.setStructuredName(structuredName);

    final String vCardString = Ezvcard
        .d(vCard)
        .a();
    return new TypedString(vCardString);
  }

  public final List<Contact> fetchContactsByIds(final List<String> contactIdsList, final DataBundle data) {

    final List<Contact> contacts = new ArrayList<>();

    try {
      // Joins the ids with ';' and drops the trailing separator: ["a","b","c"] becomes "a;b;c",
      // and an empty list gives "".
      StringBuilder contactIdAsString = new StringBuilder();
      for (String contactId : contactIdsList) {
        contactIdAsString.append(contactId);
        contactIdAsString.append(';');
      }
      if (contactIdAsString.length() > 0) {
        contactIdAsString.deleteCharAt(contactIdAsString.length() - 1);
      }

      final Response response = api.getAllContacts(contactIdAsString
          .toString());
      final InputStream stream = response
          .getBody()
          .in();
      final List<VCard> vCards = Ezvcard
          .a(stream)
          .b();

      // Card i is given contactIdsList.get(i), so this relies on the response listing cards in the
      // order the ids were requested.
      for (int i = 0; i < vCards.size(); i++) {
        final VCard card = vCards.get(i);
        final Contact aContact = new Contact();

        // The email falls back to an empty string when card.q() is empty, when its first entry is
        // null, or when that entry's n() is empty. Only the first entry is ever used.
        if (Utils.isEmptyList(card.q())
            || card.q()
            .get(0)
            == null || Utils.isNullOrEmpty(((Email) card
            .q()
            .get(0))
            .n())) {
          aContact.setEmail("");
        } else {
          aContact.setEmail(((Email) card
              .q()
              .get(0))
              .n());
        }

        if (card.u() != null && !Utils.isNullOrEmpty(card
            .u()
            .n())) {
          aContact.setName(card
              .u()
              .n());
        } else {
          // Without a name, the email (possibly empty) is used as the name.
          aContact.setName(aContact.getEmail());
        }

        aContact.setContact_id(contactIdsList.get(i));

        contacts.add(aContact);
      }
    } catch (DataNotModifiedException dataNotModifiedException) {
      final DataBundle errorBundle = new DataBundle(data);
      errorBundle.setData(dataNotModifiedException);
      eventManager.sendEvent(getErrorEvent(), errorBundle);
    } catch (final Exception e) {
      // Other failures are reported through onSyncError and then rethrown as a RuntimeException,
      // which stops the batch loop in fetchContacts.
      onSyncError(e, data);
      throw new RuntimeException();
    }

    return contacts;

  }
}
