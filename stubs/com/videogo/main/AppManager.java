// Stand-in for the cloud SDK's app manager (com.videogo.main.AppManager): no cloud server, so no STUN address.
package com.videogo.main;

public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final ServerInfo serverInfo = new ServerInfo();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public static class ServerInfo {
        public String getStun1Addr() {
            return null;
        }

        public int getStun1Port() {
            return -1;
        }
    }
}
