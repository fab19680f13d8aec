/*
 * Construction takes the host's component and calls checkReady on it before fetching the
 * ServiceKey entry from its registry; an entry of another type fails the cast with
 * ClassCastException.
 */
package app.pipeline;

import hosting.ServiceHost;
import hosting.ServiceKey;

import java.util.ArrayList;

import core.ComponentHolder;

import config.Defaults;

import components.Key;

public class RequestHandler {

    static {
        Object defaults = Defaults.DEFAULT;
        new ArrayList<>();
        new ArrayList<>();
    }

    public RequestHandler(ServiceHost host) {
        Key<?> key = ServiceKey.KEY;
        ComponentHolder component = host.component;
        component.checkReady();
        ServiceKey serviceKey = (ServiceKey) component.registry.get(ServiceKey.class);
    }

}
