// Stand-in for okhttp-digest (com.burgstaller:okhttp-digest), which no registry serves.
package com.burgstaller.okhttp.digest;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Route;

/** An authenticator that can sign a new request from the challenge it answered before. */
public interface CachingAuthenticator extends Authenticator {
    Request authenticateWithState(Route route, Request request) throws IOException;
}
