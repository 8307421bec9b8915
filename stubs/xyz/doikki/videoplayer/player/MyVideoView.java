package xyz.doikki.videoplayer.player;

import android.content.Context;

/**
 * Stand-in for xyz.doikki.videoplayer.player.MyVideoView, a custom subclass of DKVideoPlayer's VideoView that
 * dkplayer-java 3.3.7 lacks. It plays a path for a source url and keeps that url, tells a start/stop listener,
 * and passes play and player state changes on to its own listener type; all else is VideoView's.
 */
public class MyVideoView<T> extends VideoView {

    /** Told of play state (-1 error ... 5 completed) and player state changes. */
    public interface PlayStateListener {
        void onPlayStateChanged(int playState);

        void onStateChanged(int playerState);
    }

    /** Told when playback is started and when the player is released. */
    public interface StartStopListener {
        void onStart();

        void onStop();
    }

    private StartStopListener lifecycleListener;
    private String sourceUrl;

    public MyVideoView(Context context) {
        super(context);
    }

    public void addPlayStateListener(final PlayStateListener listener) {
        addOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                listener.onStateChanged(playerState);
            }

            @Override
            public void onPlayStateChanged(int playState) {
                listener.onPlayStateChanged(playState);
            }
        });
    }

    public void setStartStopListener(StartStopListener listener) {
        lifecycleListener = listener;
    }

    /** Plays path (a local cache file or the url itself) for the source url. */
    public void play(String path, String url) {
        release();
        sourceUrl = url;
        setUrl(path);
        start();
        if (lifecycleListener != null) {
            lifecycleListener.onStart();
        }
    }

    /** The source url playing now. */
    public String getSourceUrl() {
        return sourceUrl;
    }

    /** Releases the player and tells the start/stop listener. */
    public void stopPlayback() {
        release();
        if (lifecycleListener != null) {
            lifecycleListener.onStop();
        }
    }
}
