/*
 * Runnable that calls ServerApi.fetchUrl with request and leaves the result in response once run
 * returns.
 */
package com.torvovik.tripforu.manager.control;

import com.torvovik.tripforu.manager.Api.ServerApi;

public class JoinTask implements Runnable {


    public JoinTask(String request) {
        this.request = request;
    }

    @Override
    public void run() {
        response = ServerApi.fetchUrl(request);
    }

    public String request;

    public String response;

}
