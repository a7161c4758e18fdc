/*
 * Builds ChannelItem values from HeatInfo records; fromHeatInfos walks the array and constructs
 * one item per entry.
 */
package player.view.param;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.dalsabex.mobileutility.HeatInfo;

public class ChannelItem implements Serializable {

    public ChannelItem(final HeatInfo info) {
        // getValue is called on the argument first, so a null entry throws a NullPointerException
        // here.
        info.getValue();
        // construction always ends in a NullPointerException
        throw null;
    }

    public static List<ChannelItem> fromHeatInfos(final HeatInfo[] info) {
        List<ChannelItem> channelList = new ArrayList<ChannelItem>();

        // A null or zero-length array skips the loop, and the empty list is returned.
        if (null != info) {
            if (info.length > 0) {
                final int nSize = info.length;
                for (int i = 0; i < nSize; i++) {
                    ChannelItem item = new ChannelItem(info[i]);

                }
            }
        }

        return channelList;
    }
}
