/*
 * Describes one overlay entry, identified by a name and an index within a context. It has a
 * mutable label and an enabled switch, and starts disabled with no label or detail.
 */
package app.player.param;

import android.content.Context;

public class OverlayInfo
{

    private String label;

    private String detail;

    private boolean enabled;

    /**
     * Context, name and index are fixed at construction; only label and enabled can change
     * afterwards.
     */
    private final Context context;

    private final String name;

    private final int index;

    public OverlayInfo( Context context, String name, int index )
    {
        this.label = null;
        this.detail = null;
        this.enabled = false;
        this.context = context;
        this.name = name;
        this.index = index;
    }

    public void setEnabled( boolean enabled )
    {
        this.enabled = enabled;
    }

    public String getLabel()
    {
        return this.label;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public String getDetail()
    {
        return this.detail;
    }

    public void setLabel( String label )
    {
        this.label = label;
    }
}
