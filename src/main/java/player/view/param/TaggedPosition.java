/*
 * Adds a text tag, null until setTag, to a position; start serves as the channel and end as the
 * stream type, which setStreamWidth rewrites. PlaybackController maps end 1 to type 1 and any
 * other value to 2.
 */
package player.view.param;

public class TaggedPosition extends ProgressPosition {
    private String tag = null;

    public TaggedPosition(final int start, final int end) {
        super(start, end);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public int getChannel() {
        return getStart();
    }

    public int getStreamType() {
        return getEnd();
    }

    public void setStreamWidth(int streamType) {
        setEnd(streamType);
    }
}
