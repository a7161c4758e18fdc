package hik.pm.sdk.hcnetsdk;

public final class R {
    private R() {
    }
}
