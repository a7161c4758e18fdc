// Stand-in for okhttp-digest (com.burgstaller:okhttp-digest), which no registry serves.
package com.burgstaller.okhttp.digest;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/** HTTP digest authentication (RFC 2617, MD5, qop auth or none) for OkHttp. */
public class DigestAuthenticator implements CachingAuthenticator {
    private static final Pattern PARAM = Pattern.compile("(\\w+)\\s*=\\s*(?:\"([^\"]*)\"|([^,\\s]*))");

    private final Credentials credentials;
    private final SecureRandom random = new SecureRandom();
    private Map<String, String> challenge;
    private int nonceCount;

    public DigestAuthenticator(Credentials credentials) {
        this.credentials = credentials;
    }

    @Override
    public synchronized Request authenticate(Route route, Response response) {
        String header = null;
        for (String value : response.headers(response.code() == 407 ? "Proxy-Authenticate" : "WWW-Authenticate")) {
            if (value.regionMatches(true, 0, "Digest", 0, 6)) {
                header = value;
                break;
            }
        }
        if (header == null) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        Matcher m = PARAM.matcher(header.substring(6));
        while (m.find()) {
            params.put(m.group(1).toLowerCase(Locale.US), m.group(2) != null ? m.group(2) : m.group(3));
        }
        String previous = response.request().header("Authorization");
        boolean stale = "true".equalsIgnoreCase(params.get("stale"));
        if (previous != null && !stale && previous.contains("nonce=\"" + params.get("nonce") + "\"")) {
            return null; // these credentials were already refused for this nonce
        }
        if (challenge == null || !params.get("nonce").equals(challenge.get("nonce"))) {
            nonceCount = 0;
        }
        challenge = params;
        return sign(response.request());
    }

    @Override
    public synchronized Request authenticateWithState(Route route, Request request) {
        return challenge == null ? null : sign(request);
    }

    private Request sign(Request request) {
        String realm = challenge.get("realm");
        String nonce = challenge.get("nonce");
        String qop = challenge.get("qop");
        String uri = request.url().encodedPath() + (request.url().encodedQuery() != null ? "?" + request.url().encodedQuery() : "");
        String ha1 = md5(credentials.getUserName() + ":" + realm + ":" + credentials.getPassword());
        String ha2 = md5(request.method() + ":" + uri);
        StringBuilder auth = new StringBuilder("Digest username=\"").append(credentials.getUserName())
                .append("\", realm=\"").append(realm).append("\", nonce=\"").append(nonce)
                .append("\", uri=\"").append(uri).append("\", algorithm=MD5");
        String response;
        if (qop != null) {
            String nc = String.format(Locale.US, "%08x", ++nonceCount);
            String cnonce = Long.toHexString(random.nextLong());
            response = md5(ha1 + ":" + nonce + ":" + nc + ":" + cnonce + ":auth:" + ha2);
            auth.append(", qop=auth, nc=").append(nc).append(", cnonce=\"").append(cnonce).append('"');
        } else {
            response = md5(ha1 + ":" + nonce + ":" + ha2);
        }
        auth.append(", response=\"").append(response).append('"');
        if (challenge.get("opaque") != null) {
            auth.append(", opaque=\"").append(challenge.get("opaque")).append('"');
        }
        // Always sets the Authorization header here, also when answering a 407 proxy challenge,
        // whereas the library answers a proxy challenge with Proxy-Authorization.
        return request.newBuilder().header("Authorization", auth.toString()).build();
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.ISO_8859_1));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
