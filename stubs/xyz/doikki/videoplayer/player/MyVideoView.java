package xyz.doikki.videoplayer.player;

import android.content.Context;

/**
 * Stand-in for xyz.doikki.videoplayer.player.MyVideoView, a custom subclass of DKVideoPlayer's VideoView that
 * dkplayer-java 3.3.7 lacks. The code calls it by obfuscated member names; each hands on to the VideoView method
 * that does that work.
 */
public class MyVideoView<T> extends VideoView {

    /** Told of play state (-1 error ... 5 completed) and player state changes. */
    public interface Il1l {
        void onPlayStateChanged(int playState);

        void onStateChanged(int playerState);
    }

    /** Told when playback is started and when the player is released. */
    public interface iIiil1 {
        void onStart();

        void onStop();
    }

    private iIiil1 lifecycleListener;
    private String sourceUrl;

    public MyVideoView(Context context) {
        super(context);
    }

    /** setScreenScaleType */
    public void I1IlII(int screenScaleType) {
        setScreenScaleType(screenScaleType);
    }

    /** setLooping */
    public void lliIIliliI(boolean looping) {
        setLooping(looping);
    }

    /** addOnStateChangeListener */
    public void i1IIIill(final Il1l listener) {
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

    /** Sets the start/stop listener. */
    public void II11Il1(iIiil1 listener) {
        lifecycleListener = listener;
    }

    /** Plays path (a local cache file or the url itself) for the source url. */
    public void li1i1li(String path, String url) {
        release();
        sourceUrl = url;
        setUrl(path);
        start();
        if (lifecycleListener != null) {
            lifecycleListener.onStart();
        }
    }

    /** The source url playing now. */
    public String liIil1lI1() {
        return sourceUrl;
    }

    /** replay from the start */
    public void iiIlil() {
        replay(true);
    }

    /** resume */
    public void lilI1II1I() {
        resume();
    }

    /** release */
    public void lli1lI1l() {
        release();
        if (lifecycleListener != null) {
            lifecycleListener.onStop();
        }
    }
}
