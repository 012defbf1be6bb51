// Stand-in for Cling UPnP: a service of a device: its actions, carried out by the device's implementation.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.action.ActionException;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.types.ServiceType;

import java.util.HashMap;
import java.util.Map;

public class Service {
    public interface Implementation {
        void invoke(ActionInvocation invocation) throws ActionException;
    }

    private final ServiceType serviceType;
    private final Implementation implementation;
    private final Map<String, Action> actions = new HashMap<>();

    public Service(ServiceType serviceType, Implementation implementation, String... actionNames) {
        this.serviceType = serviceType;
        this.implementation = implementation;
        for (String name : actionNames) {
            actions.put(name, new Action(name, this));
        }
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public Action getAction(String name) {
        return actions.get(name);
    }

    /**
     * Runs the implementation directly in the caller's thread, with no message exchange as in
     * Cling.
     */
    public void invoke(ActionInvocation invocation) throws ActionException {
        implementation.invoke(invocation);
    }
}
