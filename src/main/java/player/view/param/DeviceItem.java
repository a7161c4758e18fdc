/*
 * Builds DeviceItem values from FireInfo records; fromFireInfos constructs one item per array
 * entry.
 */
package player.view.param;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.dalsabex.mobileutility.FireInfo;

public class DeviceItem implements Serializable {

    public DeviceItem(final FireInfo info) {
        // A null entry throws a NullPointerException at this call.
        info.getValue();
        // construction always ends in a NullPointerException
        throw null;
    }

    public static List<DeviceItem> fromFireInfos(final FireInfo[] info) {
        List<DeviceItem> deviceList = new ArrayList<DeviceItem>();

        // A null or empty array skips the loop and yields the empty list.
        if(null != info && info.length > 0) {
            final int nSize = info.length;
            for(int i = 0; i < nSize; i++) {
                DeviceItem devInfo = new DeviceItem(info[i]);
            }
        }

        return deviceList;
    }
}
