/*
 * Shows the attachments from one contact, selected by the sender address passed in the arguments,
 * either as a list or as a two-column grid. Each resume sends a request tagged with key 3 through
 * the attachments DAO. The answer comes back as an event, is filtered by that key and stored in
 * attachmentsRequest, the load is marked finished, and the list is rebuilt on the handler. getData
 * turns the stored request into cells in the layout saved in Settings. Tapping an attachment opens
 * the lightbox at that attachment's position among the contact's attachments.
 */
package pl.wp.pocztao2.ui.fragment.vcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.commons.eventmanager.IEventListener;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.config.Settings;
import pl.wp.pocztao2.data.daoframework.dao.attachment.IAttachmentsDao;
import pl.wp.pocztao2.data.daoframework.dao.downloads.IDownloadsDao;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.data.model.pojo.attachments.AttachmentsRequest;
import pl.wp.pocztao2.ui.activity.lightbox.ActivityLightbox;
import pl.wp.pocztao2.ui.cells.CellAttachmentGrid;
import pl.wp.pocztao2.ui.cells.CellAttachmentList;
import pl.wp.pocztao2.ui.cells.CellAttachmentListHeaderBase;
import pl.wp.pocztao2.ui.cells.CellAttachmentListHeaderGrid;
import pl.wp.pocztao2.ui.cells.CellAttachmentListHeaderList;
import pl.wp.pocztao2.ui.cells.CellAttachmentListSpacer;
import pl.wp.pocztao2.ui.cells.CellNoData;
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.BaseNavigationComponent;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.UtilsTransitions;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.pocztao2.utils.image.ImageLoader;
import pl.wp.tools.components.XdList;
import pl.wp.tools.components.cells.IXdCell;

public class FragmentAttachmentsList extends Hilt_FragmentAttachmentsList implements CellAttachmentListHeaderBase.onAttachmentListButtonActionListener,
        CellAttachmentGrid.IGridCellClick, IEventListener {

    public ImageLoader imageLoader;
    public IAttachmentsDao attachmentsDao;
    public IDownloadsDao downloadsDao;
    public IEventManager eventManager;

    /**
     * Contact whose attachments are requested; read from the arguments in onCreate, and empty when
     * the key is missing.
     */
    public String senderEmail;
    /**
     * Last non-empty result; an empty or null response does not replace it.
     */
    public AttachmentsRequest attachmentsRequest;
    /**
     * Set once any response or error arrives, so that an empty request shows the no-data cell
     * instead of a blank list while loading.
     */
    public boolean loadFinished;
    /**
     * Set in onStop so that onResume re-registers the listener only after it was removed; onCreate
     * has already registered it for the first resume.
     */
    private boolean listenerUnregistered;

    private ArrayList buildCells(boolean isList){
        ArrayList<IXdCell> cellArrayList = new ArrayList<>();
        // Before the first response this returns an empty list; afterwards, an empty result gives
        // a single no-data cell.
        if(attachmentsRequest == null || attachmentsRequest.getData()==null || attachmentsRequest.getData().isEmpty()){
            if(loadFinished){
                cellArrayList.add(new CellNoData(getString(R.string.no_attachments)));
            }
        } else {
            boolean first ;
            if(isList) {
                first = true;
                // Groups come in the map's key order; only the first gets the header that takes
                // this fragment as its button listener, and the rest get a spacer carrying the
                // group name.
                for (String group : attachmentsRequest.getAttachmentMap().keySet()) {
                    if (first) {
                        first = false;
                        cellArrayList.add(new CellAttachmentListHeaderList(group, this));
                    } else {
                        cellArrayList.add(new CellAttachmentListSpacer(group));
                    }
                    for (Attachment att : attachmentsRequest.getAttachmentMap().get(group)) {
                        cellArrayList.add(new CellAttachmentList(att, imageLoader));
                    }
                }
            } else {
                first = true;
                for (String group : attachmentsRequest.getAttachmentMap().keySet()) {
                    if (first) {
                        first = false;
                        cellArrayList.add(new CellAttachmentListHeaderGrid(group, FragmentAttachmentsList.this));
                    } else {
                        cellArrayList.add(new CellAttachmentListSpacer(group));
                    }
                    // each grid row holds two attachments; the last one may stand alone
                    for (int i = 0; i < attachmentsRequest.getAttachmentMap().get(group).size(); i = i + 2) {
                        // For a group of five, i runs 0, 2, 4: the rows hold items 0 and 1, then 2
                        // and 3, then item 4 with a null partner.
                        if ((i + 1) < attachmentsRequest.getAttachmentMap().get(group).size()) {
                            cellArrayList.add(new CellAttachmentGrid(
                                    attachmentsRequest.getAttachmentMap().get(group).get(i),
                                    attachmentsRequest.getAttachmentMap().get(group).get(i + 1),
                                    this,
                                    requireActivity(),
                                    downloadsDao,
                                    eventManager,
                                    imageLoader,
                                    connection
                            ));
                        } else {
                            cellArrayList.add(new CellAttachmentGrid(
                                    attachmentsRequest.getAttachmentMap().get(group).get(i),
                                    null,
                                    this,
                                    requireActivity(),
                                    downloadsDao,
                                    eventManager,
                                    imageLoader,
                                    connection
                            ));
                        }
                    }
                }
            }

        }
        return cellArrayList;
    }

    private void toggleStyle(){
        // Applies the saved style through the button handlers, which store the same style again
        // and reload the list.
        if(Settings.getInstance(requireActivity()).getUserAttachmentStyle()== Settings.USER_ATTACHMENT_STYLE.LIST)
            onListButtonClick();
        else
            onGridButtonClick();
    }

    @Override
    public void onListReady(XdList xdList) {
        // Rows are drawn without dividers; this first reload builds cells from whatever has been
        // loaded so far.
        xdList.setDividerHeight(0);
        reloadData();
    }

    @Override
    public BaseNavigationComponent getNavigationComponent() {
        return null;
    }

    @Override
    public void onContentViewCreated(View node) {

    }

    @Override
    public void onContentViewLaidOut(View contentView) {
        toggleStyle();
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public ArrayList getData() {
        // requireActivity would throw once the fragment is detached, so a detached fragment yields
        // no cells.
        if (isAdded())
            return buildCells(Settings.getInstance(requireActivity()).getUserAttachmentStyle()== Settings.USER_ATTACHMENT_STYLE.LIST);
        else
            return new ArrayList<IXdCell>();
    }

    @Override
    public void onListButtonClick() {
        // Persists the choice in Settings, then reloads so that getData rebuilds the cells in the
        // new style.
        Settings.getInstance(requireActivity()).setUserAttachmentStyle(Settings.USER_ATTACHMENT_STYLE.LIST);
        list.reload();
    }

    @Override
    public void onGridButtonClick() {
        Settings.getInstance(requireActivity()).setUserAttachmentStyle(Settings.USER_ATTACHMENT_STYLE.GRID);
        list.reload();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments to be set; the listener is registered here and removed again in
        // onStop.
        senderEmail = getArguments().getString("KEY_SENDER_MAIL","");
        eventManager.registerListener(this);
    }

    private void onAttachmentsLoaded(DataBundle eventData){
        AttachmentsRequest attachmentsRequest = (AttachmentsRequest) eventData.getPayload();
        if(attachmentsRequest!=null && attachmentsRequest.getData()!=null && !attachmentsRequest.getData().isEmpty()){
            this.attachmentsRequest = attachmentsRequest;
        }
        // loadFinished is set even for an empty payload so that buildCells shows the no-data cell;
        // the rebuild is posted through postOnHandler instead of running in the event callback.
        loadFinished = true;
        postOnHandler(() -> refreshCells());
    }

    private void onAttachmentsError(DataBundle eventData){
        loadFinished = true;
        // The error payload must be an Exception; onLoadError shows it and rebuilds the list from
        // the last stored result.
        postOnHandler(() -> onLoadError(eventData));
    }


    @Override
    public void onEvent(Enum eventType, DataBundle eventData) {
        // Only events carrying key 3, the tag that refreshData puts on its requests, are handled;
        // the value must be an Integer for the cast to succeed.
        if(eventData.contains("attachmentRequestKey") &&
                (int)eventData.get("attachmentRequestKey")==3) {
            if(eventType== IAttachmentsDao.Events.CONTACT_ATTACHMENTS_LIST) {
                onAttachmentsLoaded(eventData);
            } else if(eventType==IAttachmentsDao.Events.ON_ERROR){
                onAttachmentsError(eventData);
            }
        }
    }

    @Override
    public Set getEventTypes() {
        Set eventsToHandle = new HashSet<Enum>();
        eventsToHandle.add(IAttachmentsDao.Events.CONTACT_ATTACHMENTS_LIST);
        eventsToHandle.add(IAttachmentsDao.Events.ON_ERROR);
        return eventsToHandle;
    }

    @Override
    public void refreshData(boolean input, boolean append) {
        DataBundle dataBundle = new DataBundle();
        dataBundle.put("attachmentRequestKey", 3);
        dataBundle.put("senderEmail", senderEmail);
        attachmentsDao.request(dataBundle);
    }

    public final void onLoadError(DataBundle eventData) {
        UtilsUI.showError((Exception) eventData.getPayload(), this, false);
        reloadData();
    }

    public final void refreshCells(){
        reloadData();
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        IXdCell cell = (IXdCell) parent.getAdapter().getItem(position);
        // getData2 must return an Attachment or null; a null value opens nothing.
        Attachment cellData = (Attachment)cell.getData2();
        if(cellData!=null && attachmentsRequest.getData()!=null) {
            // Looks up the position by file URL within the whole request; an attachment that is
            // not found gives a negative index, which falls back to 0.
            int index = Utils.findAttachmentIndexInRequest(attachmentsRequest, cellData.getFileUrl());
            index = index<0?0:index;
            Intent intent = new Intent(requireActivity(), ActivityLightbox.class);
            putLightboxExtras(intent, index);
            startActivity(intent);
            UtilsTransitions.resetFadeTransition(requireActivity());
        }
    }

    public final void putLightboxExtras(Intent intent, int currentPosition) {
        // Extras read by ActivityLightbox: source type CONTACT, the start index and the sender
        // address.
        intent.putExtra("BUNDLE_TYPE", ActivityLightbox.SourceType.CONTACT);
        intent.putExtra("TAG_CONVERSATION_POSITION_PHOTO",currentPosition);
        intent.putExtra("TAG_BUNDLE_SENDER_EMAIL",senderEmail);
    }

    @Override
    public void onClick2(Object data) {
        Attachment cellData = (Attachment)data;
        if(cellData!=null && attachmentsRequest.getData()!=null) {
            int index = Utils.findAttachmentIndexInRequest(attachmentsRequest, cellData.getFileUrl());
            index = index < 0 ? 0 : index;
            Intent intent = new Intent(requireActivity(), ActivityLightbox.class);
            putLightboxExtras(intent, index);
            startActivity(intent);
            UtilsTransitions.resetFadeTransition(requireActivity());
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Skipped on the first resume, since onCreate already registered the listener; after each
        // stop, the listener is added back before the new request is sent.
        if (listenerUnregistered) {
            eventManager.registerListener(this);
            listenerUnregistered = false;
        }
        refreshData(true, false);
    }

    @Override
    public void onStop(){
        // Unregistered before super.onStop, so responses arriving while stopped are not handled,
        // and onResume requests again.
        eventManager.unregisterListener(this);
        listenerUnregistered = true;
        super.onStop();
    }
}
