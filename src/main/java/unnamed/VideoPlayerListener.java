/*
 * Receives every MediaPlayer callback and passes it to the matching listener field of a
 * VideoPlayer, handing over the VideoPlayer in place of the MediaPlayer. The player is held
 * through a WeakReference, so once it is collected each callback does nothing and the boolean ones
 * return false. Each callback has an inner try around the listener call and an outer try around
 * the whole body, and every catch passes the Throwable to kgy, so no exception from a listener
 * reaches MediaPlayer. Listener fields are read when a callback fires, so they can be set or
 * replaced after this object is registered.
 */
package unnamed;

import android.media.MediaPlayer;

import java.lang.ref.WeakReference;

public final class VideoPlayerListener implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /**
     * The reference is weak, so registering this object with a MediaPlayer does not keep the
     * VideoPlayer reachable.
     */
    public final WeakReference<VideoPlayer> playerRef;

    @Override
    public final void onCompletion(MediaPlayer mp) {
        try {
            // get returns null when the player has been collected, and the callback then ends
            // silently.
            VideoPlayer player = playerRef.get();
            if (player != null) try {
                PlayerCompletionListener listener = player.completionListener;
                if (listener != null) {
                    listener.onCompletion(player);
                }
            } catch (Throwable th) {
                // The integer passed to kgy differs at every call site, so the inner and outer
                // catch of each callback can be told apart.
                com.bytedance.sdk.openadsdk.fpz.rz.kgy(th, "", "", "", 88);
            }
        } catch (Throwable th) {
            com.bytedance.sdk.openadsdk.fpz.rz.kgy(th, "", "", "", 445);
        }
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mp, int percent) {

        try {
            VideoPlayer player = playerRef.get();
            if (player != null) try {
                PlayerBufferingListener listener = player.bufferingListener;
                if (listener != null) {
                    // percent is passed through unchanged.
                    listener.onBufferingUpdate(player, percent);
                }
            } catch (Throwable th) {
                com.bytedance.sdk.openadsdk.fpz.rz.kgy(th, "", "", "", 97);
            }
        } catch (Throwable th) {
            com.bytedance.sdk.openadsdk.fpz.rz.kgy(th, "", "", "", 433);
        }
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        try {
            VideoPlayer player = playerRef.get();
            if (player != null) {
                // handled stays false when there is no listener, when it returns false or when it
                // throws, and returning false makes MediaPlayer go on to call its completion
                // listener.
                boolean handled = false;
                try {
                    PlayerErrorListener listener = player.errorListener;
                    if (listener != null) {
                        boolean hasErrorListener = listener.onError(player, what, extra);
                        if (hasErrorListener) handled = true;
                    }
                } catch (Throwable th) {
                    com.bytedance.sdk.openadsdk.fpz.rz.kgy(th, "", "", "", 126);
                }
                // true is returned only when the listener reported the error as handled.
                if (handled) return true;
            }
        } catch (Throwable problem) {
            com.bytedance.sdk.openadsdk.fpz.rz.kgy(problem, "", "", "", 395);
        }
        return false;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        try {
            VideoPlayer player = playerRef.get();
            if (player != null) {
                // As in onError, a missing or throwing listener gives false, which tells
                // MediaPlayer the info was not handled.
                boolean handled = false;
                try {
                    PlayerInfoListener listener = player.infoListener;
                    if (listener != null) {
                        boolean infoListener = listener.onInfo(player, what, extra);
                        if (infoListener) handled = true;
                    }
                } catch (Throwable problem) {
                    com.bytedance.sdk.openadsdk.fpz.rz.kgy(problem, "", "", "", 135);
                }
                if (handled) return true;
            }
        } catch (Throwable problem) {
            com.bytedance.sdk.openadsdk.fpz.rz.kgy(problem, "", "", "", 382);
        }
        return false;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {

        try {
            VideoPlayer player = playerRef.get();
            if (player != null) {
                try {
                    PlayerPreparedListener listener = player.preparedListener;
                    if (listener != null) {
                        listener.onPrepared(player);
                    }
                } catch (Throwable th) {
                    com.bytedance.sdk.openadsdk.fpz.rz.kgy(th, "", "", "", 79);
                }
            }
        } catch (Throwable th) {
            com.bytedance.sdk.openadsdk.fpz.rz.kgy(th, "", "", "", 457);
        }
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        try {
            VideoPlayer player = playerRef.get();
            if (player != null) {
                try {
                    PlayerSeekCompleteListener listener = player.seekCompleteListener;
                    if (listener != null) listener.onSeekComplete(player);
                } catch (Throwable x) {
                    com.bytedance.sdk.openadsdk.fpz.rz.kgy(x, "", "", "", 106);
                }
            }
        }
        catch (Throwable listenerProblem) {
            com.bytedance.sdk.openadsdk.fpz.rz.kgy(listenerProblem, "", "", "", 421);
        }
    }

    public VideoPlayerListener(VideoPlayer p) {
        // Only the reference is kept, and nothing is registered here, so the caller must attach
        // this object to a MediaPlayer itself.
        this.playerRef = new WeakReference<>(p);
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        try {
            VideoPlayer player = playerRef.get();
            if (player != null) {
                try {
                    PlayerVideoSizeListener listener = player.videoSizeListener;
                    // The two trailing 1 arguments are fixed, and only width and height come from
                    // MediaPlayer.
                    if (listener != null) listener.onVideoSizeChanged(player, width, height, 1, 1);
                } catch (Throwable th) {
                    com.bytedance.sdk.openadsdk.fpz.rz.kgy(th, "", "", "", 118);
                }
            }
        } catch (Throwable v) {
            com.bytedance.sdk.openadsdk.fpz.rz.kgy(v, "", "", "", 409);
        }
    }
}
