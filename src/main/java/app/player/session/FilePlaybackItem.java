/*
 * Builds a playback item from a file path. Its name and index come from the underscore-separated
 * file name, and the full path is kept. Each parser returns null or -1 when the path has no
 * directory separator or lacks the expected underscores.
 */
package app.player.session;

import java.io.File;

public class FilePlaybackItem extends PlaybackItem
{
    private final String path;

    public FilePlaybackItem( String name )
    {
        super( extractPrefix( name ), parseIndex( name ), null );
        this.path = name;
    }

    /**
     * For /rec/cam_front_3_20.mp4 the stem is cam_front_3, and the digits after its last
     * underscore give index 3.
     */
    private static int parseIndex( String name )
    {
        String stem = extractFileStem( name );
        if( null == stem )
        {
            return -1;
        }
        int separatorIndex = stem.lastIndexOf( "_" );
        // Rejects a stem with no underscore, or one ending in an underscore, because the suffix
        // would be empty.
        if( separatorIndex < 0 || separatorIndex == stem.length() - 1 )
        {
            return -1;
        }
        stem = stem.substring( separatorIndex + 1 );
        try
        {
            return Integer.parseInt( stem );
        }
        catch( NumberFormatException e )
        {
            // A non-numeric suffix, such as the x in cam_front_x, ends up here as -1.
            return -1;
        }
    }

    /**
     * Drops the directory and then the last underscore segment. A path with no separator, no
     * underscore, or an underscore as the first character yields null. For example,
     * /rec/cam_front_3_20.mp4 gives cam_front_3.
     */
    private static String extractFileStem( String name )
    {
        int separatorIndex = name.lastIndexOf( File.separator );
        if( -1 == separatorIndex )
        {
            return null;
        }
        name = name.substring( separatorIndex + 1 );
        separatorIndex = name.lastIndexOf( "_" );
        if( separatorIndex < 1 )
        {
            return null;
        }
        return name.substring( 0, separatorIndex );
    }

    private static String extractPrefix( String name )
    {
        String stem = extractFileStem( name );
        if( null == stem )
        {
            return null;
        }
        int separatorIndex = stem.lastIndexOf( "_" );
        if( separatorIndex < 0 || separatorIndex == stem.length() - 1 )
        {
            return null;
        }
        // For the same example path this returns cam_front, which becomes the item's name.
        return stem.substring( 0, separatorIndex );
    }


    public String getPath()
    {
        return this.path;
    }

}
