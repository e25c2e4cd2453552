package com.drabefen.xxxsh;

import com.drabefen.xxxsh.stub.NovelApiServer;

import org.junit.rules.ExternalResource;

/**
 * Starts the novel API stand-in once on a free loopback port and points the app's
 * "api.base.url" setting at it, before the first Api is built.
 */
public class ApiServerRule extends ExternalResource {

    private static NovelApiServer server;

    @Override
    protected void before() throws Throwable {
        if (server == null) {
            server = NovelApiServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
        }
    }

    public NovelApiServer server() {
        return server;
    }
}
