/*
 * Serializable record of one API call: endpoint, parameters, token, a timestamp value and a cached
 * flag that starts false.
 */
package com.torvovik.tripforu.manager.struct;

import com.torvovik.tripforu.manager.tool.Tools;

import java.io.Serializable;

public class ApiQuery implements Serializable {
    public String endpoint;
    public String parameters;
    public String token;
    public long timestamp;
    public boolean isCached;

    public ApiQuery(String endpoint, String parameters, String token) {
        this.isCached = false;
        this.endpoint = endpoint;
        this.parameters = parameters;
        this.token = token;
    }

    public static ApiQuery create(String endpoint, String parameters, String token) {
        ApiQuery query = new ApiQuery(endpoint, parameters, token);
        // create fills timestamp with Tools.randomInt; the constructor alone leaves it 0.
        query.timestamp = Tools.randomInt();
        return query;
    }

    /**
     * True only for a non-null endpoint that contains TrafficRoute, case-sensitive:
     * "GetTrafficRoute" passes, "gettrafficroute" fails.
     */
    public boolean isTrafficRouteQuery() {
        if (endpoint == null) {
            return false;
        }

        if (endpoint.length() == 0) {
            return false;
        }

        if (endpoint.contains("TrafficRoute")) {
            return true;
        }

        return false;
    }
}
