/*
 * Posted to a handler so that paramsProvider.onFinish runs there instead of inside the caller.
 */
package app.player.control3;

class FinishRunnable implements Runnable {
    final PlayController owner;

    FinishRunnable(PlayController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.paramsProvider.onFinish();
    }
}
