/*
 * Posted to a handler so that paramsProvider.onStopAll runs there instead of inside the caller.
 */
package app.player.control3;

class StopAllRunnable implements Runnable {
    final PlayController owner;

    StopAllRunnable(PlayController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.paramsProvider.onStopAll();
    }
}
