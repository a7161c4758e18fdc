/*
 * Adds an index to a position; start doubles as the channel and end as the link mode, which
 * setStreamHeight rewrites. new IndexedPosition(2, 5, 1) gives channel 5 and link mode 1.
 */
package player.view.param;

public class IndexedPosition extends ProgressPosition {
    private int index = -1;
    public IndexedPosition(final int index, final int start, final int end) {
        super(start, end);
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public int getChannel() {
        return getStart();
    }

    public int getLinkMode() {
        return getEnd();
    }

    public void setStreamHeight(int streamType) {
        setEnd(streamType);
    }
}
