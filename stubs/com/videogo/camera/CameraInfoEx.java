// Stand-in for the cloud SDK's camera info (com.videogo.camera.CameraInfoEx).
package com.videogo.camera;

public class CameraInfoEx {
    private String capability;
    private int videoLevel;

    public String getCapability() {
        return capability;
    }

    public int getVideoLevel() {
        return videoLevel;
    }
}
