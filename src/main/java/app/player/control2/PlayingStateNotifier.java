/*
 * Runnable posted by StartController once playback has started; it sends the callback exactly one
 * message, chosen by whether the session's view reports itself released.
 */
package app.player.control2;

import player.command.base.PlayerStates.PlaybackState;

class PlayingStateNotifier implements Runnable {
        final StartController controller;

        PlayingStateNotifier(StartController controller) {
            this.controller=controller;
        }

        @Override
        public void run() {
            // A released view gets the video width and height through onVideoSize in place of a
            // PLAYING state change.
            if (controller.player.getParamsProvider().getView().isReleased()) {
                controller.player.getParamFactory().onVideoSize(
                        controller.player.getVideoWidth(),
                        controller.player.getVideoHeight());
            } else {
                controller.player.getParamFactory().onStateChange(
                        PlaybackState.PLAYING);
            }
        }
    }
