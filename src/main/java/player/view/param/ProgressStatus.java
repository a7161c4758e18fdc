/*
 * Adds to StatusInfo an int status code that the constructor sets once and nothing changes.
 */
package player.view.param;

public class ProgressStatus extends StatusInfo {

    private int status = -1;

    public ProgressStatus(final int status, final boolean success, final String message) {
        super(success, message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
