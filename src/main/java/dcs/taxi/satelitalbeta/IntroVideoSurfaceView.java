/*
 * Plays the raw video resource in a loop inside a SurfaceView that registers itself as its own
 * surface callback. Each surface creation prepares the player, resizes the view to the video's
 * proportions and starts playback. Surface destruction stops it, and detaching the view releases
 * the player.
 */
package dcs.taxi.satelitalbeta;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

public class IntroVideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback
{
    /**
     * One player for the view's lifetime; it is stopped and prepared again when the surface is
     * recreated, and released only on detach.
     */
    private MediaPlayer player;
    /**
     * Lets setDataSource run once; a later surfaceCreated after stop() prepares again with the
     * source already set, which MediaPlayer allows from the stopped state.
     */
    private boolean playbackStarted = false;

    public IntroVideoSurfaceView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initPlayer();
    }

    private void initPlayer()
    {
        player = new MediaPlayer();
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // A descriptor is opened on every call and closed before prepare, whether or not the
        // source is set this time.
        AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.video);
        try {
            if(!playbackStarted)
            {
                playbackStarted = true;
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
            }
            afd.close();
            player.prepare();
            int videoWidth = player.getVideoWidth();
            int videoHeight = player.getVideoHeight();

            // Keeps the view height and scales the width to the video's aspect ratio
            int height = getHeight();
            // A 1280x720 video in a 540-pixel-tall view gives a ratio of about 1.78 and a width of
            // 960.
            float aspectRatio = (float) videoWidth / (float) videoHeight;
            int width = (int) (aspectRatio * (float) height);

            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = height;
            lp.width = width;
            setLayoutParams(lp);

            player.setDisplay(getHolder());
            player.setLooping(true);
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        player.stop();
    }

    /** The view is gone for good (its screen is destroyed), so the player lets go of the decoder. */
    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        player.release();
    }
}
