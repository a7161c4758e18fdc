package player.view.param;

/**
 * The STUN server a cloud preview or playback goes through.
 */
public class StunInfo {
    private final String stunIp;
    private final int stunPort;

    /**
     * Values are stored as given, with no check of the address or the port range.
     */
    public StunInfo(final String stunIp, final int stunPort) {
        this.stunIp = stunIp;
        this.stunPort = stunPort;
    }

    public String getStunIp() {
        return stunIp;
    }

    public int getStunPort() {
        return stunPort;
    }
}
