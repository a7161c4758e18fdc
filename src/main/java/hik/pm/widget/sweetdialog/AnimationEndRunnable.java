/*
 * Runs once the dialog's closing animation has ended, finishing the dialog as a cancel when its
 * cancelled flag is set and as a plain dismiss otherwise.
 */
package hik.pm.widget.sweetdialog;

class AnimationEndRunnable implements Runnable{
    final DialogAnimationListener owner;

    AnimationEndRunnable(DialogAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if(owner.dialog.cancelled) {
            owner.dialog.finishCancel();
        } else {
            owner.dialog.finishDismiss();
        }
    }
}
