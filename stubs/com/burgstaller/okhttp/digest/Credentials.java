// Stand-in for okhttp-digest (com.burgstaller:okhttp-digest), which no registry serves.
package com.burgstaller.okhttp.digest;

/** User name and password for digest authentication. */
public class Credentials {
    private final String userName;
    private final String password;

    public Credentials(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
