/*
 * Receives live stream data from HCNetSDK's real-play callback and passes each chunk to the owning
 * RealPlayer's inputFrame. When console logging is enabled, it first writes two lines to the file
 * log. The first holds the callback arguments and the SDK versions. The second holds the owner's
 * port with its remaining source buffer, picture size, current frame number, frame rate, decoder
 * type and the player library version.
 */
package app.core.codec;

import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.RealPlayCallBack;

import app.log.FileLogger;
import app.log.Logger;
import org.MediaPlayer.PlayM4.Player;

class RealDataForwarder implements RealPlayCallBack {
    RealDataForwarder(RealPlayer player) {
        this.owner = player;
    }

    /**
     * Called by the SDK for each chunk. With console logging off, the native queries are skipped
     * and only the hand-off remains.
     */
    public void fRealDataCallBack(int realHandle, int dataType, byte[] bytes, int dataSize) {
        if (Logger.isConsoleEnabled()) {
            Player.MPInteger width = new Player.MPInteger();
            Player.MPInteger height = new Player.MPInteger();
            // getPictureSize fills width and height through MPInteger out-parameters whose values
            // are read in the log line below.
            Player.getInstance().getPictureSize(owner.playPort, width, height);

            FileLogger.getInstance().write(
                    "++++ IN  【预览】SDK回调： "
                            + "iRealHandle: " + realHandle
                            + "     iDataType: " + dataType
                            + "     iDataSize: " + dataSize
                            + "     NET_DVR_GetSDKVersion(): " + HCNetSDK.getInstance().NET_DVR_GetSDKVersion()
                            + "     NET_DVR_GetSDKBuildVersion(): " + HCNetSDK.getInstance().NET_DVR_GetSDKBuildVersion());

            FileLogger.getInstance().write(
                    "++++ IN  【预览】播放库接口： "
                            + "mPlayPort: " + owner.playPort
                            + "     getSourceBufferRemain(): " + Player.getInstance().getSourceBufferRemain(owner.playPort)
                            + "     width: " + width.value
                            + "     height: " + height.value
                            + "     getCurrentFrameNum(): " + Player.getInstance().getCurrentFrameNum(owner.playPort)
                            + "     getCurrentFrameRate(): " + Player.getInstance().getCurrentFrameRate(owner.playPort)
                            + "     getDecoderType(): " + Player.getInstance().getDecoderType(owner.playPort)
                            + "     getSdkVersion(): " + Player.getInstance().getSdkVersion());

        }
        // Forwarded after any logging, whether or not logging ran.
        owner.inputFrame(dataType, bytes, dataSize);
    }

    final RealPlayer owner;
}
