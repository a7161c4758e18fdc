/*
 * An empty playback item that also exposes a group id.
 */
package app.player.session;

public class GroupedPlaybackItem extends EmptyPlaybackItem
{

    /**
     * 组ID
     */
    private int groupId;

    public int getGroupId()
    {
        return this.groupId;
    }
}
