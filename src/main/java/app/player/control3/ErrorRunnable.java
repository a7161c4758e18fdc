/*
 * Holds the error captured when pause fails and, when run on the main handler, gives it to
 * onPauseError.
 */
package app.player.control3;

import gaia.error.ErrorInfo;

class ErrorRunnable implements Runnable
{
    final PlaybackController owner;
    final ErrorInfo error;

    ErrorRunnable(final PlaybackController owner, final ErrorInfo error)
    {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run()
    {
        this.owner.playerCallback.onPauseError(this.error);
    }
}
