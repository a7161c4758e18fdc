/*
 * Answers the recorder's save callbacks for a PlayController. A lack of space is passed to
 * paramsProvider and logged. The save path comes from the label of an OverlayInfo built from the
 * current playback item's name and index. Every failure path stops recording before it returns
 * null.
 */
package app.player.control3;

import android.text.TextUtils;
import app.player.param.OverlayInfo;
import app.player.param.PlayConfig;
import app.player.session.PlaybackItem;
import app.stream.saver.RecordCallbacks;
import app.log.AugustusLog;

class PathCallback implements RecordCallbacks.SaveCallback {
    final PlayController owner;

    PathCallback(PlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onNoSpace() {
        owner.paramsProvider.onRecordNoSpace();
        AugustusLog.of(this).log("录像空间不足，异常回调...");
    }

    /**
     * Returns null and stops recording when there is no component, no playback item, or an empty
     * label.
     */
    @Override
    public String getSavePath() {
        if (owner.checkNoComponent()) {
            owner.stopRecord();
            return null;
        }
        // The play config is built before the item is read, because the provider receives it with
        // the overlay info.
        PlayConfig playConfig = owner.createPlayParam();
        PlaybackItem playbackItem = owner.getPlayParams();
        if (playbackItem != null) {
            String playbackId = playbackItem.getName();
            int saveIndex = playbackItem.getIndex();
            // The view's context, item name and index seed the overlay info; for example, an item
            // with index 3 gives an OverlayInfo carrying 3.
            OverlayInfo overlayInfo = new OverlayInfo(owner.getParamsProvider().getView().getContext(), playbackId, saveIndex);
            owner.paramsProvider.onOverlayInfo(overlayInfo, playConfig);
            // The label is read only after the provider has been handed overlayInfo and
            // playConfig.
            String path = overlayInfo.getLabel();
            if (!TextUtils.isEmpty(path)) {
                return path;
            }
        }
        owner.stopRecord();
        AugustusLog.of(this).log("路径不正确，停止录像");
        return null;
    }
}
