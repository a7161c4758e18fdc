/*
 * IVS callback registered by openPlayer when LogConfig.fileEnabled is set; it parses fire and heat
 * items from the raw buffer with MobileUtility, stores both lists in the player and passes them to
 * drawListener if one is set.
 */
package app.core.codec;

import com.dalsabex.mobileutility.MobileUtility;

import org.MediaPlayer.PlayM4.PlayerCallBack;

import player.view.param.ChannelItem;
import player.view.param.DeviceItem;

// 解析 IVS 私有数据中的火点/热区信息并通知监听者
class IvsDrawCallback implements PlayerCallBack.PlayerIVSDrawFunCB {
    final BasePlayer player;

    IvsDrawCallback(BasePlayer player) {
        this.player = player;
    }

    /*
     * ---------------------------------------------------------------------
     * overrides
     * ---------------------------------------------------------------------
     */
    @Override
    public void onIVSDrawFun(int nPort, int nMaxValueTemp, int nMinValueTemp, int nHeight, int nWidth, int nBowType, int nAddress, int nRtIndex, int size, byte[] buf) {
        this.player.fireResults = DeviceItem.fromFireInfos(MobileUtility.getInstance().getFireInfo(buf, size));
        this.player.heatResults = ChannelItem.fromHeatInfos(MobileUtility.getInstance().getHeatInfo(buf, size));
        // alarmState latches: once 1, it stays 1 even when both lists are empty, and it is 0 only
        // while no item has been seen.
        if (this.player.alarmState == 1 || (!this.player.fireResults.isEmpty() || !this.player.heatResults.isEmpty())) {
            this.player.alarmState = 1;
        } else {
            this.player.alarmState = 0;
        }
        if (this.player.drawListener != null) {
            this.player.drawListener.onItemsChanged(this.player.fireResults, this.player.heatResults);
        }
    }
}
