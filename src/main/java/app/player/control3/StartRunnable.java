/*
 * Posted to a handler so that paramsProvider.onStart runs there instead of inside the caller.
 */
package app.player.control3;

class StartRunnable implements Runnable {
    final PlayController owner;

    StartRunnable(PlayController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.paramsProvider.onStart();
    }
}
