/*
 * Builds the view object that drives playback for the current session. createSource picks a
 * builder by session type. Each update builder reuses the parameter objects of a held previous
 * view when there is one, and otherwise falls back to the matching create builder. For empty
 * items, transformParam fills the player parameters from device info fetched through SdkManager.
 * It resolves stream quality from the camera's video level and runs the stream password check when
 * the device is encrypted. Lookup and password failures are reported through the PlayController
 * and make the builder return null.
 */
package app.player.control3;

import android.text.TextUtils;

import gaia.error.ErrorInfo;
import app.oblatix.errors.SdkErrorTable;
import app.log.AugustusLog;
import app.player.callback.PlayerCallback;
import app.player.param.Dimensions;
import app.player.param.StreamParam;
import app.player.param.TimeRange;
import app.player.session.EmptyPlaybackItem;
import app.player.session.FilePlaybackItem;
import app.player.session.GroupedPlaybackItem;
import app.player.session.LivePlayParam;
import app.player.session.LivePlaySession;
import app.player.session.PlayViewHolder;
import app.player.session.PlaySession;
import app.player.session.PlaybackItem;
import app.player.session.ReplaySession;
import app.player.session.SizedPlaybackItem;
import app.player.types.StreamQuality;
import app.sdk.manager.SdkManager;
import app.window.error.WindowErrorMessages;
import app.window.password.StreamPasswordChecker;
import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfo;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.BaseException;
import com.videogo.main.AppManager;
import player.view.DeviceView;
import player.view.LivePreview;
import player.view.LiveView;
import player.view.PlaybackPreview;
import player.view.PlaybackView;
import player.view.PlayerViewBase;
import player.view.param.IndexedPosition;
import player.view.param.PlayerParams;
import player.view.param.ProgressStatus;
import player.view.param.StunInfo;
import player.view.param.TaggedPosition;

public class ParamTransformer {
    /**
     * Receives reportError calls when the device lookup throws or the password check fails.
     */
    private final PlayController player;
    /**
     * Session the views are built from; its runtime type selects the builder in createSource, and
     * transformParam updates its stream parameters in place.
     */
    private final PlaySession param;
    /**
     * Handed to StreamPasswordChecker when an encrypted device needs its stream password checked.
     */
    private final PlayerCallback callback;
    /**
     * Previously built view whose parameter objects the update builders reuse; it is null after
     * construction or reset, which sends them to the create builders.
     */
    private PlayerViewBase deviceInfoHolder;

    public ParamTransformer(PlayController playController, PlaySession playParam, PlayerCallback callback) {
        this.player = playController;
        this.param = playParam;
        this.deviceInfoHolder = null;
        this.callback = callback;
    }


    /**
     * Builds a DeviceView that plays the FilePlaybackItem's path on the session surface and
     * carries the item's playing flag; any other item type yields null.
     */
    private PlayerViewBase createFileSource() {
        PlaybackItem playbackItem = this.param.getItem();
        PlayViewHolder playViewHolder = this.param.getView();
        if (playbackItem instanceof FilePlaybackItem) {
            FilePlaybackItem item = (FilePlaybackItem) playbackItem;
            // The surface holder is read from the session view on every build rather than cached.
            PlayerViewBase view = new DeviceView(playViewHolder.getSurfaceView().getHolder(), item.getPath());
            view.setFlag(playbackItem.isPlaying());
            return view;
        }
        return null;
    }

    /* 获取常规的视图 */
    private PlayerViewBase createStunSource() {
        // Sized items become a LiveView straight from their own fields, while empty items first
        // need device info resolved, so a failed transformParam returns null instead of a
        // half-filled view.
        PlaybackItem playbackItem = this.param.getItem();
        StreamParam streamParam = this.param.getStreamParam();
        PlayViewHolder playViewHolder = this.param.getView();
        if (playbackItem instanceof SizedPlaybackItem) {
            // ProgressStatus pairs the item width with whether it has a source and the source
            // itself; IndexedPosition pairs the item height and index with the stream height.
            ProgressStatus progressStatus = new ProgressStatus(((SizedPlaybackItem) playbackItem).getWidth(), playbackItem.hasSource(), playbackItem.getSource());
            IndexedPosition indexedPosition = new IndexedPosition(((SizedPlaybackItem) playbackItem).getHeight(), playbackItem.getIndex(), streamParam.getHeight());
            return new LiveView(playViewHolder.getSurfaceView().getHolder(), progressStatus, indexedPosition);

        } else if (playbackItem instanceof EmptyPlaybackItem) {
            EmptyPlaybackItem emptyItem = (EmptyPlaybackItem) playbackItem;
            // The STUN address and port come from the app-wide server info on every build.
            String stun1Addr = AppManager.getInstance().getServerInfo().getStun1Addr();
            int stun1Port = AppManager.getInstance().getServerInfo().getStun1Port();
            StunInfo stunInfo = new StunInfo(stun1Addr, stun1Port);
            PlayerParams playerParams = new PlayerParams(playbackItem.hasSource(), playbackItem.getSource());
            int position;
            // Grouped items are positioned by group id instead of channel index, e.g. a grouped
            // item in group 3 on channel 1 gets position 3.
            if (playbackItem instanceof GroupedPlaybackItem) {
                position = ((GroupedPlaybackItem) emptyItem).getGroupId();
            } else {
                position = emptyItem.getIndex();
            }
            TaggedPosition taggedPosition = new TaggedPosition(position, streamParam.getWidth());
            // isUseFriend is true here, so transformParam keeps the item's own device addresses
            // and never swaps in those of the owning device.
            boolean success = transformParam(emptyItem, playerParams, taggedPosition, true);
            if (!success) { //参数转换失败很可能是网络问题
                AugustusLog.of(this).error("Error transformEZVIZPCParam 参数转换错误了...  可能是网络请求出了问题... ");
                return null;
            }
            // playerParams and taggedPosition are the objects transformParam filled in place just
            // above.
            PlayerViewBase view = new PlaybackPreview(playViewHolder.getSurfaceView().getHolder(), playerParams, taggedPosition, stunInfo);
            view.setFlag(playbackItem.isPlaying());
            return view;
        }
        return null;
    }

    private PlayerViewBase createLiveSource() {
        PlaybackItem playbackItem = this.param.getItem();
        this.param.getStreamParam();
        this.param.getView();
        TimeRange timeRange = ((LivePlayParam) this.param).getTimeRange();
        PlayController controller = this.player;
        if (controller instanceof RecordTask) {
            ((RecordTask) controller).bindFrame(playbackItem, timeRange);
        }
        timeRange.getCalendar();
        throw null;
    }

    /**
     * When a view is held and the item is a file, builds a fresh DeviceView from the current path;
     * every other case goes through createFileSource.
     */
    private PlayerViewBase updateFileSource() {
        if (this.deviceInfoHolder != null) {
            PlaybackItem playbackItem = this.param.getItem();
            PlayViewHolder playViewHolder = this.param.getView();
            if (playbackItem instanceof FilePlaybackItem) {
                // The held view must be a DeviceView here, since it is cast before the new view is
                // built.
                DeviceView current = (DeviceView) this.deviceInfoHolder;
                FilePlaybackItem item = (FilePlaybackItem) playbackItem;
                PlayerViewBase view = new DeviceView(playViewHolder.getSurfaceView().getHolder(), item.getPath());
                view.setFlag(playbackItem.isPlaying());
                return view;
            }
        }
        return createFileSource();
    }

    /**
     * Refreshes the held view's parameter objects with the item's current source and the stream
     * size, then wraps them in a new view, skipping the device lookup that createStunSource
     * performs.
     */
    private PlayerViewBase updateStunSource() {
        if (this.deviceInfoHolder != null) {
            PlaybackItem playbackItem = this.param.getItem();
            StreamParam streamParam = this.param.getStreamParam();
            PlayViewHolder playViewHolder = this.param.getView();
            if (playbackItem instanceof SizedPlaybackItem) {
                // For sized items the held view must be a LiveView; its status and live parameters
                // are changed in place before being passed to the new view.
                LivePreview current = (LiveView) this.deviceInfoHolder;
                current.getStatus().setValid(playbackItem.hasSource());
                current.getStatus().setMessage(playbackItem.getSource());
                current.getLiveParams().setStreamHeight(streamParam.getHeight());
                return new LiveView(playViewHolder.getSurfaceView().getHolder(), current.getStatus(), current.getLiveParams());
            }
            if (playbackItem instanceof EmptyPlaybackItem) {
                // For empty items the held view must be a PlaybackPreview; its player params take
                // the item's hasSource flag as encrypted, its source, and its name as CAS key, and
                // its tagged position takes the current stream width.
                PlaybackView current = (PlaybackPreview) this.deviceInfoHolder;
                PlaybackItem emptyItem = (EmptyPlaybackItem) playbackItem;
                String stun1Addr = AppManager.getInstance().getServerInfo().getStun1Addr();
                int stun1Port = AppManager.getInstance().getServerInfo().getStun1Port();
                StunInfo stunInfo = new StunInfo(stun1Addr, stun1Port);
                PlayerParams playerParams = current.getPlayerParams();
                playerParams.setEncrypted(emptyItem.hasSource());
                playerParams.setSource(emptyItem.getSource());
                playerParams.setCasKey(emptyItem.getName());
                TaggedPosition taggedPosition = current.getPlaybackPosition();
                taggedPosition.setStreamWidth(streamParam.getWidth());
                PlayerViewBase view = new PlaybackPreview(playViewHolder.getSurfaceView().getHolder(), playerParams, taggedPosition, stunInfo);
                view.setFlag(playbackItem.isPlaying());
                return view;
            }
        }
        // Reached when no view is held or the item is neither sized nor empty.
        return createStunSource();
    }

    private PlayerViewBase updateLiveSource() {
        if (this.deviceInfoHolder == null) {
            createLiveSource();
            throw null;
        }
        this.param.getItem();
        this.param.getStreamParam();
        this.param.getView();
        ((LivePlayParam) this.param).getTimeRange().getCalendar();
        throw null;
    }

    /**
     * Drops the held view so the next createSource builds from the create builders.
     */
    public void reset() {
        this.deviceInfoHolder = null;
    }//清除

    /**
     * True when constructed without a session; createSource then returns null, because null
     * matches no instanceof check.
     */
    public boolean isParamNull() {
        return this.param == null;
    }

    /**
     * Session types are checked in this order, so the first match wins: replay sessions get a
     * STUN-backed view, LivePlaySession gets a file view, and anything unmatched gets null.
     */
    public PlayerViewBase createSource() {
        PlaySession playParam = this.param;
        if (playParam instanceof ReplaySession) {
            return updateStunSource();
        }
        if (playParam instanceof LivePlayParam) {
            updateLiveSource();
            throw null;
        }
        if (playParam instanceof LivePlaySession) {
            return updateFileSource();
        }
        return null;
    }


    /** 参数转换EZVIZ --->PC  为播放准备参数
     */
    private boolean transformParam(EmptyPlaybackItem emptyItem, PlayerParams playerParams, TaggedPosition taggedPosition, boolean isUseFriend) {
        // Looks up device info by the item's name and channel index, fills playerParams and
        // taggedPosition, then updates the session's stream parameters. It returns false after
        // reporting an error when the lookup throws or the password check fails.
        String serialNo = emptyItem.getName();
        String verifyCode = emptyItem.getTag();
        int channelNo = emptyItem.getIndex();
        //获取设备流服务器相关信息
        try {
            SdkManager sdkManager = SdkManager.getInstance();
            // getDeviceInfo may throw BaseException; the catch below reports it with the SDK error
            // table name, the exception's code and its message.
            DeviceInfoEx deviceInfoEx = sdkManager.getDeviceInfo(serialNo, channelNo);
            playerParams.setCasKey(serialNo);
            playerParams.setDevSerial(deviceInfoEx.getDeviceID());
            playerParams.setDevIp(deviceInfoEx.getDeviceIP());
            playerParams.setDevLocalIp(deviceInfoEx.getLocalDeviceIp());
            playerParams.setDevCmdPort(deviceInfoEx.getCmdPort());
            playerParams.setDevCmdLocalPort(deviceInfoEx.getLocalCmdPort());
            playerParams.setDevStreamPort(deviceInfoEx.getStreamPort());
            playerParams.setDevStreamLocalPort(deviceInfoEx.getLocalStreamPort());
            playerParams.setTtsIp(deviceInfoEx.getTtsIp());
            playerParams.setTtsPort(deviceInfoEx.getTtsPort());
            playerParams.setCasServerIp(deviceInfoEx.getCasIp());
            playerParams.setCasServerPort(deviceInfoEx.getCasPort());
            playerParams.setVtmIp(deviceInfoEx.getVtmIp());
            playerParams.setVtmPort(deviceInfoEx.getVtmPort());
            taggedPosition.setTag(deviceInfoEx.getDeviceID());
            StreamParam streamParam = this.param.getStreamParam();
            DeviceInfo deviceInfo = deviceInfoEx.getBelongDevice();
            // The address fields are overwritten with the owning device's only when isUseFriend is
            // false, the owning device exists with status equal to 1, and a belong serial is set;
            // the local stream port still comes from deviceInfoEx.
            if (!isUseFriend && deviceInfo != null && deviceInfo.getDeviceStatus() == 1 && !TextUtils.isEmpty(deviceInfoEx.getBelongSerial())) {
                playerParams.setCasKey(deviceInfoEx.getBelongSerial());
                playerParams.setDevSerial(deviceInfo.getDeviceID());
                playerParams.setDevIp(deviceInfo.getDeviceIP());
                playerParams.setDevLocalIp(deviceInfo.getLocalDeviceIp());
                playerParams.setDevCmdPort(deviceInfo.getCmdPort());
                playerParams.setDevCmdLocalPort(deviceInfo.getLocalCmdPort());
                playerParams.setDevStreamPort(deviceInfo.getStreamPort());
                playerParams.setDevStreamLocalPort(deviceInfoEx.getLocalStreamPort());
                playerParams.setTtsIp(deviceInfo.getTtsIp());
                playerParams.setTtsPort(deviceInfo.getTtsPort());
                playerParams.setCasServerIp(deviceInfo.getCasIp());
                playerParams.setCasServerPort(deviceInfo.getCasPort());
                playerParams.setVtmIp(deviceInfo.getVtmIp());
                playerParams.setVtmPort(deviceInfo.getVtmPort());
                // The replacement position uses the belong number, or the group id for grouped
                // items.
                int deviceNo = deviceInfoEx.getBelongNo();
                if (emptyItem instanceof GroupedPlaybackItem) {
                    deviceNo = ((GroupedPlaybackItem) emptyItem).getGroupId();
                }
                taggedPosition = new TaggedPosition(deviceNo, streamParam.getWidth());
                taggedPosition.setTag(deviceInfo.getDeviceID());
            }
            //CAMERA
            CameraInfoEx cameraInfoEx = deviceInfoEx.getCameraInfoEx();
            // Camera capability is copied into the session's stream parameters on every call.
            streamParam.setCapability(cameraInfoEx.getCapability());
            //Stream Type
            if (streamParam.isStreamType(StreamQuality.NONE)) {
                int videoLevel = cameraInfoEx.getVideoLevel();
                AugustusLog.of(this).debug("匹配萤石码流类型: " + videoLevel);
                switch (videoLevel) {
                    case 0:
                        streamParam.setStreamType(StreamQuality.FLUENT_LEVEL);
                        break;
                    case 1:
                        streamParam.setStreamType(StreamQuality.CLEAR_LEVEL);
                        break;
                    case 2:
                        streamParam.setStreamType(StreamQuality.HIGH_LEVEL);
                        break;
                    case 3:
                        streamParam.setStreamType(StreamQuality.SUPER_HIGH_LEVEL);
                        break;
                    default:
                        streamParam.setStreamType(StreamQuality.NONE);
                        break;
                }
            }
            // Applied after the quality choice, so the position carries the session's current
            // stream width.
            taggedPosition.setStreamWidth(streamParam.getWidth());

            AugustusLog.of(this).debug("匹配萤石码流类型: " + streamParam.toString());
            // Replay sessions also record talk support: the support flag goes to debugEnabled and
            // the talk type is stored as the height of the session dimensions.
            if (this.param instanceof ReplaySession) {
                Dimensions streamInfoHolder = ((ReplaySession) this.param).getDimensions();
                streamInfoHolder.debugEnabled = deviceInfoEx.getSupportTalk();
                streamInfoHolder.setHeight(deviceInfoEx.getSupportTalkType());
            }

            //加密类型
            boolean encrypted = this.verifyEncryption(emptyItem, deviceInfoEx, playerParams);
            // A failed password check reports window error entry 7 and aborts, so the item's
            // source and playing flag change only on success.
            if (!encrypted) {
                ErrorInfo errorInfo = WindowErrorMessages.getInstance().getErrorInfo(7);
                this.player.reportError(errorInfo);
                return false;
            }
            // The item keeps the CAS key actually chosen, and its playing flag mirrors the
            // encrypted flag.
            emptyItem.setSource(playerParams.getCasKey());
            emptyItem.setPlaying(playerParams.isEncrypted());
            return true;
        } catch (BaseException exception) {
            AugustusLog.of(this).error("getDeviceInfoEx 异常... \n" + exception.getMessage());
            ErrorInfo errorInfo = new ErrorInfo(SdkErrorTable.getInstance().getName(), exception.getErrorCode(), exception.getMessage());
            this.player.reportError(errorInfo);
            return false;
        }
    }

    /**
     * 设备加密时校验密码
     */
    private boolean verifyEncryption(EmptyPlaybackItem emptyItem, DeviceInfoEx deviceInfoEx, PlayerParams playerParams) {
        // The encrypted flag is getIsEncrypt() == 1. Unencrypted devices pass at once; encrypted
        // ones are checked while holding the checker's lock, which serialises checks that
        // synchronise on that lock.
        boolean encrypted = deviceInfoEx.getIsEncrypt() == 1;
        playerParams.setEncrypted(encrypted);
        if (encrypted) {
            synchronized (StreamPasswordChecker.getInstance().getLock()) {
                AugustusLog.of(this).debug("加密了，要校验...");
                return StreamPasswordChecker.getInstance().checkStreamPassword(emptyItem, deviceInfoEx, playerParams, this.callback);
            }
        } else {
            AugustusLog.of(this).debug("设备没有加密...");
        }
        return true;
    }


}
