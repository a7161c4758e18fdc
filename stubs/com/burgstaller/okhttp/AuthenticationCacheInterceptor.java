// Stand-in for okhttp-digest (com.burgstaller:okhttp-digest), which no registry serves.
package com.burgstaller.okhttp;

import com.burgstaller.okhttp.digest.CachingAuthenticator;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Signs each request up front with the authenticator cached for its host. */
public class AuthenticationCacheInterceptor implements Interceptor {
    private final Map<String, CachingAuthenticator> authCache;

    public AuthenticationCacheInterceptor(Map<String, CachingAuthenticator> authCache) {
        this.authCache = authCache;
    }

    static String key(Request request) {
        return request.url().scheme() + ":" + request.url().host() + ":" + request.url().port();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String key = key(request);
        CachingAuthenticator authenticator = authCache.get(key);
        Request signed = authenticator != null ? authenticator.authenticateWithState(chain.connection() != null ? chain.connection().route() : null, request) : null;
        Response response = chain.proceed(signed != null ? signed : request);
        if (signed != null && (response.code() == 401 || response.code() == 407)) {
            authCache.remove(key);
        }
        return response;
    }
}
