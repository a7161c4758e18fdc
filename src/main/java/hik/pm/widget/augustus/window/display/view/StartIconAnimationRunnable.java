/*
 * Starts the icon's flash animation on its snapshot view, then plays the snapshot sound in the
 * same run, so picture and sound begin together.
 */
package hik.pm.widget.augustus.window.display.view;

/**
 * 开始截图动画
 */
class StartIconAnimationRunnable implements Runnable {
    private final WindowItemDisplayIcon icon;

    StartIconAnimationRunnable(WindowItemDisplayIcon mutableIcon) {
        icon = mutableIcon;
    }

    @Override
    public void run() {
        icon.snapshotView.startAnimation(icon.flashAnimation);
        icon.playSnapshotSound();
    }
}
