/*
 * Handles the play-end callback: while the owner's flagB is set, it sets flagC and reports an
 * error to the owner's errorListener if one is registered.
 */
package app.core.codec;

import org.MediaPlayer.PlayM4.PlayerCallBack;

class PlayEndListener implements PlayerCallBack.PlayerPlayEndCB {
    final BasePlayer owner;

    PlayEndListener(BasePlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onPlayEnd(int i) {
        if(this.owner.flagB) {
            this.owner.flagC = true;
            if(null != this.owner.errorListener) {
                this.owner.errorListener.onError();
            }
        }
    }
}
