package player.view.param;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.dalsabex.mobileutility.a_2;

/**
 * Every construction throws, so no DeviceItem can ever be built.
 */
public class DeviceItem implements Serializable {

    public DeviceItem(final a_2 info) {
        info.a();
        // construction always ends in a NullPointerException
        throw null;
    }

    /**
     * For a null or empty array this returns an empty list; for any other input it throws from the
     * constructor. The list is never filled.
     */
    public static List<DeviceItem> fromFireInfos(final a_2[] info) {
        List<DeviceItem> deviceList = new ArrayList<DeviceItem>();

        if(null != info && info.length > 0) {
            final int nSize = info.length;
            for(int i = 0; i < nSize; i++) {
                DeviceItem devInfo = new DeviceItem(info[i]);
            }
        }

        return deviceList;
    }
}
