/*
 * Bundles a session's fish-eye settings: mount type, API version, sub-port and a zoom
 * configuration. The defaults are no mount, V_3 and port -1. The class supports printing and
 * shallow cloning.
 */
package app.player.param;

import app.player.session.ZoomConfig;
import app.player.types.ApiVersion;
import app.player.types.MountPosition;

public class FishEyeParam implements Cloneable
{
    /**
     * FishEye 安装方式类型
     */
    private MountPosition mountType = MountPosition.NONE;

    /**
     * FishEye 版本
     */
    private ApiVersion fecVersion = ApiVersion.V_3;

    /**
     * FishEye 配置的端口号  默认是-1
     */
    private int fecSubPort = -1;

    /**
     * FishEye 设置参数
     */
    private ZoomConfig augustusParam = new ZoomConfig();

    @Override
    public String toString()
    {
        // Prints the zoom configuration through its own toString, which ZoomConfig does not
        // override, so that part shows only a class name and hash.
        return "FishEyeParam{" + "mMountType=" + this.mountType + ", " + "mFECVersion=" + this.fecVersion + ", " + "mFECSubPort=" + this.fecSubPort + ", " + "mAugustusFishEyeParam=" + this.augustusParam + '}';
    }

    @Override
    public FishEyeParam clone()
    {
        FishEyeParam copy = null;
        try
        {
            // The shallow copy refers to the same ZoomConfig object as the original, so both
            // clones see the same zoom settings.
            copy = ( FishEyeParam ) super.clone();
        }
        catch( CloneNotSupportedException e )
        {
            e.printStackTrace();
        }
        return copy;
    }
}
