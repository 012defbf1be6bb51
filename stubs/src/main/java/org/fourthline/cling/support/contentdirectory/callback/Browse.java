// Stand-in for Cling UPnP (support): the ContentDirectory Browse action; its answer goes to received().
package org.fourthline.cling.support.contentdirectory.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.DIDLContent;
import org.fourthline.cling.support.model.SortCriterion;

public abstract class Browse extends ActionCallback {
    public enum Status { NO_CONTENT, LOADING, OK }

    /**
     * Browse arguments are ignored; no inputs are set.
     */
    public Browse(Service service, String objectID, BrowseFlag flag, String filter, long firstResult, Long maxResults, SortCriterion... orderBy) {
        super(new ActionInvocation(service.getAction("Browse")));
    }

    @Override
    public void success(ActionInvocation invocation) {
        // Result must be a DIDLContent here; Cling parses DIDL-Lite XML.
        received(invocation, (DIDLContent) invocation.getOutput("Result"));
        updateStatus(Status.OK);
    }

    public abstract void received(ActionInvocation invocation, DIDLContent didl);

    public abstract void updateStatus(Status status);
}
