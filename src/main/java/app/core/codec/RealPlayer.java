/*
 * Live preview player that, after the base start succeeds, asks HCNetSDK to stream a channel into
 * a RealDataForwarder and then waits for frames. Index 3 uses zero-channel play, and every other
 * index uses real play followed by a key-frame request. The SDK handle lives in portHandle,
 * separate from playPort, and stop releases both. A start that gets no frame is retried once
 * through retryStart.
 */
package app.core.codec;

import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_CLIENTINFO;
import com.hikvision.netsdk.RealPlayCallBack;

import app.hcnet.errors.HcNetErrorTable;
import player.error.PlayComponentErrors;
import player.view.LivePreview;
import player.view.LiveView;
import player.view.PlayerViewBase;
import player.view.param.IndexedPosition;
import player.view.param.ProgressStatus;

public class RealPlayer extends LivePlayerController {

    /**
     * Created in the constructor and passed to both play calls; it forwards stream data to this
     * player.
     */
    private RealPlayCallBack callback = null;

    public RealPlayer(PlayerViewBase playerView) {
        super(playerView);
        initRealDataCallback();
    }

    protected void initRealDataCallback() {
        callback = new RealDataForwarder(this);
    }

    @Override
    public boolean start() {
        synchronized (startLock) {
            if (!super.start()) {
                return false;
            }

            final LivePreview preview = getDataSource();
            ProgressStatus pProgressController = preview.getStatus();
            IndexedPosition liveParams = preview.getLiveParams();

            // Index 3 selects zero-channel play, always on channel 1 with link mode 0; other
            // indexes use the configured channel.
            if (liveParams.getIndex() == 3) {
                NET_DVR_CLIENTINFO strPreviewInfo = new NET_DVR_CLIENTINFO();
                strPreviewInfo.lChannel = 1;
                strPreviewInfo.lLinkMode = 0;
                strPreviewInfo.sMultiCastIP = null;
                portHandle = HCNetSDK.getInstance().NET_DVR_ZeroStartPlay(
                        pProgressController.getStatus(),
                        strPreviewInfo,
                        callback,
                        true);
            } else {
                NET_DVR_CLIENTINFO strPreviewInfo = new NET_DVR_CLIENTINFO();
                strPreviewInfo.lChannel = liveParams.getChannel();
                // Link mode 0 stays 0, and any other value becomes 0x80000000; for example, 1 maps
                // to 0x80000000.
                strPreviewInfo.lLinkMode
                        = liveParams.getLinkMode() == 0 ? 0 : 0x80000000;
                strPreviewInfo.sMultiCastIP = null;
                portHandle = HCNetSDK.getInstance().NET_DVR_RealPlay_V30(
                        pProgressController.getStatus(),
                        strPreviewInfo,
                        callback,
                        true);
            }

            // A -1 handle means play did not start. The error comes from NET_DVR_GetLastError and
            // the HCNet table, not from the native player.
            if (-1 == portHandle) {
                playState = PlayState.STOP;
                int errorCode = HCNetSDK.getInstance().NET_DVR_GetLastError();
                lastError = HcNetErrorTable.getInstance().
                        getErrorInfo(errorCode);
                return false;
            }

            if (liveParams.getIndex() != 3) {
                // Link mode 0 calls NET_DVR_MakeKeyFrame, 1 calls NET_DVR_MakeKeyFrameSub, and any
                // other mode calls neither. Their results are not checked.
                switch (liveParams.getLinkMode()) {
                    case 0:
                        HCNetSDK.getInstance().NET_DVR_MakeKeyFrame(pProgressController.getStatus(),
                                liveParams.getChannel());
                        break;
                    case 1:
                        HCNetSDK.getInstance().NET_DVR_MakeKeyFrameSub(pProgressController.getStatus(),
                                liveParams.getChannel());
                        break;
                    default:
                }
            }

            // With no frame, the SDK stream and the player are released before retrying, so the
            // next start begins with portHandle at -1.
            if (!waitFrameLong()) {
                HCNetSDK.getInstance().NET_DVR_StopRealPlay(portHandle);
                portHandle = -1;
                closePlayer();
                return retryStart(preview);
            }

            playState = PlayState.PLAY;
            return true;
        }
    }

    @Override
    public boolean stop() {
        synchronized (startLock) {
            playState = PlayState.STOP;
            if (captureHelper.isRecording()) {
                captureHelper.stopRecord(playPort);
            }

            if (-1 != portHandle) {
                HCNetSDK.getInstance().NET_DVR_StopRealPlay(portHandle);
                portHandle = -1;
            }
            closePlayer();
            super.stop();
            return true;
        }
    }

    @Override
    protected LiveView getDataSource() {
        return (LiveView) super.getDataSource();
    }

    /**
     * Limits retryStart to one retry per outer start; the finally block resets it however the
     * retry ends.
     */
    private boolean retrying = false;

    /** Starts once more after a start that got no frame; a second miss fails with error 3. */
    protected boolean retryStart(LivePreview preview) {
        if (retrying) {
            playState = PlayState.STOP;
            lastError = PlayComponentErrors.getInstance().getErrorInfo(3);
            return false;
        }
        retrying = true;
        try {
            // The nested start runs on the same thread and re-enters startLock. If it also misses
            // frames, it comes back here with retrying set and takes the branch above.
            return start();
        } finally {
            retrying = false;
        }
    }
}
