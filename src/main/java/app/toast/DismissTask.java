/*
 * Runnable that dismisses its CustomToast when the delayed handler task fires.
 */
package app.toast;

class DismissTask implements Runnable {

    final CustomToast owner;

    DismissTask(CustomToast owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dismiss();
    }

}
