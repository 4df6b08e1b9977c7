/*
 * Copies highlights pojos into new realm objects. createHighlightsCollection makes the collection
 * object for a mail id, then builds one realm child for each invoice and delivery highlight, links
 * it back to the collection and appends it to the matching list. Single highlights get the current
 * user's email as user id, while the collection itself is given only the mail id. Every object is
 * made with createObject, so calls must happen inside a realm write transaction.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.highlights.helpers;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.model.pojo.highlights.DeliveryHighlight;
import pl.wp.pocztao2.data.model.pojo.highlights.HighlightsCollection;
import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight;
import pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm;
import pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm;
import pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm;

/**
 * Helper class for creating realm representations of highlights items.
 *
 */

public class HighlightsCreator extends DbOperationsHelper {

    public HighlightsCreator(DbOperationsMediator mediator) {
        super(mediator);
    }

    /**
     * Copies every delivery field across one by one. The new object is not linked to any
     * collection here; createHighlightsCollection sets the parent afterwards.
     */
    public DeliveryHighlightRealm createDeliveryHighlight(DeliveryHighlight dh) {
        DeliveryHighlightRealm deliveryHighlightRealm = getRealm().createObject(DeliveryHighlightRealm.class);
        deliveryHighlightRealm.setUserId(getUserEmail());
        deliveryHighlightRealm.setCarrierType((dh.getCarrierType()));
        deliveryHighlightRealm.setId(dh.getId());
        deliveryHighlightRealm.setDeliveryAddress(dh.getDeliveryAddress());
        deliveryHighlightRealm.setPointId(dh.getPointId());
        deliveryHighlightRealm.setLatitude(dh.getLatitude());
        deliveryHighlightRealm.setLongitude(dh.getLongitude());
        deliveryHighlightRealm.setParcelId(dh.getParcelId());
        deliveryHighlightRealm.setPhone(dh.getPhone());
        deliveryHighlightRealm.setQrUrl(dh.getQrUrl());
        deliveryHighlightRealm.setSender(dh.getSender());
        deliveryHighlightRealm.setTimeLimit(dh.getTimeLimit());
        deliveryHighlightRealm.setStatus(dh.getStatus());
        deliveryHighlightRealm.setPickupCode(dh.getPickupCode());
        return deliveryHighlightRealm;
    }

    public HighlightsCollectionRealm createHighlightsCollection(HighlightsCollection hc) {
        HighlightsCollectionRealm hcr = getRealm().createObject(HighlightsCollectionRealm.class);
        hcr.setMailId(hc.getMailId());
        // Each child points to its collection and is also in the collection's list, so the
        // relation can be followed both ways. Empty pojo lists give an empty collection.
        for (InvoiceHighlight ih : hc.getInvoiceHighlights()) {
            InvoiceHighlightRealm ihr = createInvoiceHighlight(ih);
            ihr.setParentCollection(hcr);
            hcr.getInvoiceHighlights().add(ihr);
        }
        for (DeliveryHighlight dh : hc.getDeliveryHighlights()) {
            DeliveryHighlightRealm dhr = createDeliveryHighlight(dh);
            dhr.setParentCollection(hcr);
            hcr.getDeliveryHighlights().add(dhr);
        }
        return hcr;
    }

    /**
     * Follows the same pattern as createDeliveryHighlight: a user-stamped copy of every invoice
     * field, including the paid flag, with no parent set.
     */
    public InvoiceHighlightRealm createInvoiceHighlight(InvoiceHighlight ih) {
        InvoiceHighlightRealm ihr = getRealm().createObject(InvoiceHighlightRealm.class);
        ihr.setUserId(getUserEmail());
        ihr.setAccount(ih.getAccount());
        ihr.setPaymentCost(ih.getPaymentCost());
        ihr.setPaymentUrl(ih.getPaymentUrl());
        ihr.setAttachmentId(ih.getAttachmentId());
        ihr.setAddress(ih.getAddress());
        ihr.setAmount(ih.getAmount());
        ihr.setId(ih.getId());
        ihr.setName(ih.getName());
        ihr.setPaymentDate(ih.getPaymentDate());
        ihr.setType(ih.getType());
        ihr.setTitle(ih.getTitle());
        ihr.setPaid(ih.isPaid());
        return ihr;
    }
}
