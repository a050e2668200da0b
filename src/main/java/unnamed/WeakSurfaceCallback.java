/*
 * Forwards SurfaceHolder events to a callback held only through a WeakReference, so registering
 * this wrapper with a holder does not keep the target alive. Once the target has been collected,
 * events are dropped silently.
 */
package unnamed;

import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;

public final class WeakSurfaceCallback implements SurfaceHolder.Callback {
    public final WeakReference callbackRef;

    public WeakSurfaceCallback(com.bykv.vk.openvk.kgy.kgy.kgy.noq.rz surfaceCallback) {
        this.callbackRef = new WeakReference<>(surfaceCallback);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        // The stored object is cast to SurfaceHolder.Callback on each event, so the constructor's
        // argument type must implement that interface or the cast throws ClassCastException.
        SurfaceHolder.Callback callback = (SurfaceHolder.Callback) this.callbackRef.get();
        if (callback != null) {
            callback.surfaceChanged(surfaceHolder, i, i2, i3);
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        SurfaceHolder.Callback callback = (SurfaceHolder.Callback) this.callbackRef.get();
        if (callback != null) {
            callback.surfaceCreated(surfaceHolder);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        SurfaceHolder.Callback callback = (SurfaceHolder.Callback) this.callbackRef.get();
        if (callback != null) {
            callback.surfaceDestroyed(surfaceHolder);
        }
    }
}
