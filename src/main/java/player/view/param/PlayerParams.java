/*
 * Holds the connection settings for a device: public and local IPs and ports for commands and
 * streams, the serial, a cas key, the tts, cas server and vtm endpoints, and a stream password. It
 * reuses StatusInfo's valid flag as the encrypted mark and its message as the source, so the
 * constructor's success and message become the initial encrypted value and source.
 * PlaybackController copies these fields into its stream loader's parameters.
 */
package player.view.param;

public class PlayerParams extends StatusInfo {

    /**
     * Held only here; PlaybackController does not read it and takes the message instead.
     */
    private String casKey = null;
    private String devIp = null;
    private String devLocalIp = null;
    /**
     * Ports start at -1 and strings at null; an unset one reaches the loader with that value.
     */
    private int devCmdPort = -1;
    private int devCmdLocalPort = -1;
    private int devStreamPort = -1;
    private int devStreamLocalPort = -1;
    private String devSerial = null;
    private String ttsIp = null;
    private int ttsPort = -1;
    private String casServerIp = null;
    private int casServerPort = -1;
    private String vtmIp = null;
    private int vtmPort = -1;

    public PlayerParams(final boolean success, final String message) {
        super(success, message);
    }

    public void setCasServerPort(int casServerPort) {
        this.casServerPort = casServerPort;
    }

    public void setDevCmdLocalPort(int devCmdLocalPort) {
        this.devCmdLocalPort = devCmdLocalPort;
    }

    public void setDevCmdPort(int devCmdPort) {
        this.devCmdPort = devCmdPort;
    }

    public void setDevIp(String devIp) {
        this.devIp = devIp;
    }

    public void setCasKey(String casKey) {
        this.casKey = casKey;
    }

    public void setDevLocalIp(String devLocalIp) {
        this.devLocalIp = devLocalIp;
    }

    public String getDevSerial() {
        return devSerial;
    }

    public String getDevIp() {
        return devIp;
    }

    public String getDevLocalIp() {
        return devLocalIp;
    }

    public int getDevStreamLocalPort() {
        return devStreamLocalPort;
    }

    public int getDevStreamPort() {
        return devStreamPort;
    }

    public String getTtsIp() {
        return ttsIp;
    }

    public int getTtsPort() {
        return ttsPort;
    }

    public String getVtmIp() {
        return vtmIp;
    }

    public int getVtmPort() {
        return vtmPort;
    }

    public void setCasServerIp(String casServerIp) {
        this.casServerIp = casServerIp;
    }

    public void setDevSerial(String devSerial) {
        this.devSerial = devSerial;
    }

    public void setDevStreamLocalPort(int devStreamLocalPort) {
        this.devStreamLocalPort = devStreamLocalPort;
    }

    public int getDevCmdLocalPort() {
        return devCmdLocalPort;
    }

    public int getDevCmdPort() {
        return devCmdPort;
    }

    public void setTtsIp(String ttsIp) {
        this.ttsIp = ttsIp;
    }

    public void setVtmIp(String vtmIp) {
        this.vtmIp = vtmIp;
    }

    public String getCasServerIp() {
        return casServerIp;
    }

    public int getCasServerPort() {
        return casServerPort;
    }

    public void setDevStreamPort(int devStreamPort) {
        this.devStreamPort = devStreamPort;
    }

    public void setTtsPort(int ttsPort) {
        this.ttsPort = ttsPort;
    }

    public void setVtmPort(int vtmPort) {
        this.vtmPort = vtmPort;
    }

    private String streamPassword = null;
    private boolean passwordChecked = false;

    public String getCasKey() {
        return casKey;
    }

    /**
     * Writes the inherited valid flag, so setEncrypted(true) also makes isValid() return true.
     */
    public void setEncrypted(boolean encrypted) {
        setValid(encrypted);
    }

    public boolean isEncrypted() {
        return isValid();
    }

    /**
     * Writes the inherited message, which PlaybackController sends as szPermanetkey.
     */
    public void setSource(String source) {
        setMessage(source);
    }

    public String getStreamPassword() {
        return streamPassword;
    }

    public void setStreamPassword(String streamPassword) {
        this.streamPassword = streamPassword;
    }

    /**
     * Kept apart from streamPassword; setting one leaves the other as it was.
     */
    public void setPasswordChecked(boolean passwordChecked) {
        this.passwordChecked = passwordChecked;
    }
}
