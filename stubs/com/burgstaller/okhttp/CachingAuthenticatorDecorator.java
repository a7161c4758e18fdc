// Stand-in for okhttp-digest (com.burgstaller:okhttp-digest), which no registry serves.
package com.burgstaller.okhttp;

import com.burgstaller.okhttp.digest.CachingAuthenticator;

import java.io.IOException;
import java.util.Map;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/** Answers a challenge with the inner authenticator and remembers it for the request's host. */
public class CachingAuthenticatorDecorator implements Authenticator {
    private final CachingAuthenticator innerAuthenticator;
    private final Map<String, CachingAuthenticator> authCache;

    public CachingAuthenticatorDecorator(CachingAuthenticator innerAuthenticator,
            Map<String, CachingAuthenticator> authCache) {
        this.innerAuthenticator = innerAuthenticator;
        this.authCache = authCache;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        Request authenticated = innerAuthenticator.authenticate(route, response);
        if (authenticated != null && authenticated.header("Authorization") != null) {
            authCache.put(AuthenticationCacheInterceptor.key(authenticated), innerAuthenticator);
        }
        return authenticated;
    }
}
