/*
 * Holds a pair of ints, start and end, set by the constructor; start never changes afterwards,
 * while setEnd lets subclasses rewrite end under their own names.
 */
package player.view.param;

public class ProgressPosition {

    private int start   = -1;
    private int end     = -1;

    public ProgressPosition(final int start, final int end) {
        this.start = start;
        this.end  = end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }
}
