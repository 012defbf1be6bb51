/*
 * Browses the direct children of one ContentDirectory container, ascending by dc:title, and turns
 * the returned DIDL content into ContentItem entries. When a response arrives, the work is posted
 * to the activity's UI thread. There the caller's list is refilled with containers first and then
 * items. The shared photo, audio and video lists in ConfigData are then rebuilt from the items,
 * chosen by the major part of each item's first resource content format. Status updates and
 * reported failures reach empty overrides.
 */
package com.pelnemex.dlnasdk.dms;

import android.app.Activity;
import android.os.Handler;

import com.pelnemex.dlnasdk.application.ConfigData;
import com.pelnemex.dlnasdk.dmp.ContentItem;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.fourthline.cling.model.action.ActionException;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ErrorCode;
import org.fourthline.cling.support.contentdirectory.callback.Browse;
import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.DIDLContent;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.SortCriterion;
import org.fourthline.cling.support.model.container.Container;
import org.fourthline.cling.support.model.item.Item;

public class ContentBrowseActionCallback extends Browse {

    private static Logger logger = Logger.getLogger(ContentBrowseActionCallback.class.getName());
    private Activity activity;
    private Service service;
    private Container container;
    /**
     * Owned by the caller, who passes it in; each received response clears and refills it in
     * place, so the caller's reference sees the result.
     */
    private ArrayList<ContentItem> contentItems;
    private Handler handler;

    public ContentBrowseActionCallback(Activity activity, Service service, Container container, ArrayList<ContentItem> contentItems, Handler handler) {
        // Filter "*" asks for all properties, starting at index 0; SortCriterion(true, "dc:title")
        // sorts ascending by title.
        super(service, container.getId(), BrowseFlag.DIRECT_CHILDREN, "*", 0, null, new SortCriterion(true, "dc:title"));
        this.activity = activity;
        this.service = service;
        this.container = container;
        this.contentItems = contentItems;
        this.handler = handler;
    }

    /**
     * Status changes of the browse are ignored.
     */
    public void updateStatus(Status status) {
    }

    public void received(final ActionInvocation actionInvocation, final DIDLContent didl) {
        logger.fine("Received browse action DIDL descriptor, creating tree nodes");
        // Both the caller's list and the ConfigData lists are changed inside this runnable on the
        // UI thread, not on the thread that delivered the response.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {

                    // Cleared first so the list holds only this response; containers are added
                    // before items, so they come first in the list.
                    ContentBrowseActionCallback.this.contentItems.clear();
                    for (Container container : didl.getContainers()) {
                        logger.fine("add child container " + container.getTitle());
                        ContentBrowseActionCallback.this.contentItems.add(new ContentItem(container, ContentBrowseActionCallback.this.service));
                    }
                    for (Item item : didl.getItems()) {
                        logger.fine("add child item" + item.getTitle());
                        ContentBrowseActionCallback.this.contentItems.add(new ContentItem(item, ContentBrowseActionCallback.this.service));
                    }
                } catch (Exception ex) {
                    logger.fine("Creating DIDL tree nodes failed: " + ex);
                    actionInvocation.setFailure(
                            new ActionException(
                                    ErrorCode.ACTION_FAILED,
                                    "Can't create list childs: " + ex, ex
                            )
                    );
                    failure(actionInvocation, null);
                }

                // The photo, audio and video lists are cleared so they hold only this container's
                // items.
                ConfigData.listPhotos.clear();
                ConfigData.listAudios.clear();
                ConfigData.listVideos.clear();
                // Only the first resource of each item is examined; items with no title, no
                // resources, or no protocol info or content format on that first resource are
                // skipped.
                for (Item item : didl.getItems()) {
                    // This instance is used only for the checks; a fresh ContentItem is built for
                    // the list the item lands in.
                    ContentItem ci = new ContentItem(item, ContentBrowseActionCallback.this.service);
                    if (ci.getItem().getTitle() == null) {
                        continue;
                    }
                    if (ci.getItem().getResources() == null) {
                        continue;
                    }
                    List<Res> resources = ci.getItem().getResources();
                    if (resources.size() == 0) {
                        continue;
                    }
                    if (resources.get(0).getProtocolInfo() == null) {
                        continue;
                    }
                    if (resources.get(0).getProtocolInfo().getContentFormat() == null) {
                        continue;
                    }
                    // Sort by the MIME type's major part; formats without a '/' are skipped
                    if (0 <= (resources.get(0).getProtocolInfo().getContentFormat().indexOf("/"))) {
                        // For "audio/mpeg", indexOf gives 5 and the prefix is "audio", so the item
                        // goes to listAudios; any prefix other than "image" or "audio", such as
                        // "video" or "text", lands in listVideos.
                        if ((resources.get(0).getProtocolInfo().getContentFormat().substring(0, resources.get(0).getProtocolInfo().getContentFormat().indexOf("/")).equals("image"))) {
                            ConfigData.listPhotos.add(new ContentItem(item, ContentBrowseActionCallback.this.service));
                        } else if ((resources.get(0).getProtocolInfo().getContentFormat().substring(0, resources.get(0).getProtocolInfo().getContentFormat().indexOf("/")).equals("audio"))) {
                            ConfigData.listAudios.add(new ContentItem(item, ContentBrowseActionCallback.this.service));
                        } else {
                            ConfigData.listVideos.add(new ContentItem(item, ContentBrowseActionCallback.this.service));
                        }
                    }

                }
            }
        });
    }

    /**
     * Failures arriving here are neither logged nor reported.
     */
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }

}
