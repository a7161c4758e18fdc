/*
 * Posted to a handler so that paramsProvider.onStop runs there instead of inside the caller.
 */
package app.player.control3;

class StopRunnable implements Runnable {
    final PlayController owner;

    StopRunnable(PlayController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.paramsProvider.onStop();
    }
}
