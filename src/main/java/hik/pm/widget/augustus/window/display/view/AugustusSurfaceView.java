/*
 * SurfaceView that acts as a player host reporting the SURFACE view type, with helpers to clear
 * its surface and to replay surface-created or surface-destroyed events to the holder callbacks
 * already registered on it. The replay reads the callback array by reflection through a method
 * named getSurfaceCallbacks on the class directly above the runtime class, then calls each
 * callback with this view's holder. Reflection failures are caught and logged as a warning, so a
 * replay that cannot run reaches no callback.
 */
package hik.pm.widget.augustus.window.display.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.log.AugustusLog;
import app.player.types.PlayerViewType;
import app.player.view.PlayerHost;

import java.lang.reflect.Method;

public class AugustusSurfaceView extends SurfaceView implements PlayerHost {

    public AugustusSurfaceView(Context paramContext) {
        super(paramContext);
        init();
    }

    public AugustusSurfaceView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        init();
    }

    public AugustusSurfaceView(Context paramContext, AttributeSet paramAttributeSet,
                               int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        init();
    }

    public AugustusSurfaceView(Context paramContext, AttributeSet paramAttributeSet,
                               int paramInt1, int paramInt2) {
        super(paramContext, paramAttributeSet, paramInt1, paramInt2);
        init();
    }

    private void dispatchSurfaceCreated() {
        try {
            // The lookup targets the runtime class's direct superclass, which is SurfaceView only
            // when the instance is exactly this class; getDeclaredMethod does not search further
            // up the hierarchy.
            Class superclass = getClass().getSuperclass();
            if (superclass != null) {
                Method superClassMethod = superclass.getDeclaredMethod("getSurfaceCallbacks");
                // setAccessible lets invoke reach the method even if it is not public; any failure
                // here lands in the logged warning below.
                superClassMethod.setAccessible(true);
                Object invokeReturn = superClassMethod.invoke(this);
                if (invokeReturn instanceof SurfaceHolder.Callback[]) {
                    SurfaceHolder.Callback[] arrayOfCallback = (SurfaceHolder.Callback[]) invokeReturn;
                    int arrayLength = arrayOfCallback.length;

                    for (int i = 0; i < arrayLength; i++) {
                        SurfaceHolder.Callback surfaceHolder = arrayOfCallback[i];
                        SurfaceHolder holder = getHolder();
                        surfaceHolder.surfaceCreated(holder);
                    }
                }

            }
        } catch (Exception e) {
            AugustusLog.with(this).warn("AugustusSurfaceView reflect error...");
        }

    }

    private void init() {
    }

    /**
     * Locks the whole surface, erases every pixel to transparent with PorterDuff CLEAR and posts
     * the result. If lockCanvas returns null, drawColor throws, the exception is logged and
     * finally skips unlocking; the early return still passes through finally, so a locked canvas
     * is always posted.
     */
    final void clearCanvas() {
        if (getHolder() != null) {
            SurfaceHolder holder = getHolder();
            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas();
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                return;
            } catch (Exception e) {
                AugustusLog.with(this).info("canvas is null, clearCanvas error!!!");
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    final void dispatchSurfaceDestroyed() {
        try {
            Class superclass = getClass().getSuperclass();
            if (superclass != null) {
                Method superClassMethod = superclass.getDeclaredMethod("getSurfaceCallbacks");
                superClassMethod.setAccessible(true);
                Object invokeReturn = superClassMethod.invoke(this);
                if (invokeReturn instanceof SurfaceHolder.Callback[]) {
                    SurfaceHolder.Callback[] arrayOfCallback = (SurfaceHolder.Callback[]) invokeReturn;
                    int arrayLength = arrayOfCallback.length;

                    for (int i = 0; i < arrayLength; i++) {
                        SurfaceHolder.Callback surfaceHolder = arrayOfCallback[i];
                        SurfaceHolder holder = getHolder();
                        surfaceHolder.surfaceDestroyed(holder);
                    }
                }
            }
        } catch (Exception e) {
            AugustusLog.with(this).warn("AugustusSurfaceView reflect error...");
        }
    }

    @Override
    public Context getApplicationContext() {
        // Falls back to the view's own context when the application context is null.
        Context context = getContext().getApplicationContext();
        if (context == null) {
            context = getContext();
        }
        return context;
    }

    @Override
    public PlayerViewType getPlayViewType() {
        return PlayerViewType.SURFACE;
    }

    public void notifySurfaceCreated() {
        dispatchSurfaceCreated();
    }

    /**
     * Synchronized on this view; each call starts a new thread named Z_SURFACE_VIEW_TEST that runs
     * SurfaceRefreshRunnable with this view.
     */
    public synchronized void startTestThread() {
        Thread thread = new Thread(new SurfaceRefreshRunnable(this));
        thread.setName("Z_SURFACE_VIEW_TEST");
        thread.start();
    }
}
