/*
 * Holds a mutable valid flag and message, both given by the constructor and settable later;
 * PlayerParams reuses them as its encrypted flag and source.
 */
package player.view.param;

public class StatusInfo {
    private boolean valid = false;
    private String message = null;

    public StatusInfo(final boolean valid, final String message) {
        this.valid = valid;
        this.message = message;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }

    public void setMessage(String message) {
        this.message  = message;
    }

    public String getMessage() {
        return message;
    }
}
