// Stand-in for the cloud SDK's access token (com.videogo.openapi.bean.EZAccessToken); the app has no cloud account.
package com.videogo.openapi.bean;

public class EZAccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
