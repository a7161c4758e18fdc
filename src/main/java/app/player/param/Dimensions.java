/*
 * Holds a width and height pair with setters and a shallow clone; both values start at zero.
 */
package app.player.param;

public class Dimensions implements Cloneable
{
    /**
     * 默认宽度
     */
    private int width = 0;

    /**
     * 默认高度
     */
    private int height;

    public static boolean debugEnabled;

    public Dimensions()
    {

    }

    public void setWidth( int width )
    {
        this.width = width;
    }

    public void setHeight( int height )
    {
        this.height = height;
    }

    @Override
    public Dimensions clone()
    {
        Dimensions copy = null;
        try
        {
            // Object.clone copies the two ints field by field. Because the class implements
            // Cloneable, the catch is not reached in practice, but if it were, null would be
            // returned.
            copy = ( Dimensions ) super.clone();
        }
        catch( CloneNotSupportedException e )
        {
            e.printStackTrace();
        }
        return copy;
    }
}
