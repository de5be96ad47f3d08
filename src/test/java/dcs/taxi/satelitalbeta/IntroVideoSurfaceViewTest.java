/*
 * Checks that IntroVideoSurfaceView ties a MediaPlayer's life to its drawing surface and sizes
 * itself from the video. The test registers the raw video resource with ShadowMediaPlayer as a
 * 5000 ms clip, captures the player the view creates and gives it a 1920×1080 video size. It then
 * fires the surface callbacks by hand on the fake holder and checks the player's state after
 * creation, after destruction and after the activity ends.
 */
package dcs.taxi.satelitalbeta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class IntroVideoSurfaceViewTest extends TestSupport {

    /** A created surface plays raw/video looping at the view's height and the video's ratio; losing it stops; the screen's end releases it. */
    @Test
    public void playsVideoWhileSurfaceLives() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Every file descriptor maps to "raw@" plus its offset, so the data source registered
        // below matches the one the view builds from the same resource.
        DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
        AssetFileDescriptor afd = context.getResources().openRawResourceFd(R.raw.video);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                afd.getLength()), new MediaInfo(5000, 0));
        // A one-slot array lets the create listener hand the player out of the lambda.
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((p, shadow) -> {
            player[0] = p;
            // Set on the shadow so the player reports a 1920×1080 video to the view.
            ReflectionHelpers.setField(shadow, "videoWidth", 1920);
            ReflectionHelpers.setField(shadow, "videoHeight", 1080);
        });
        IntroVideoSurfaceView view = new IntroVideoSurfaceView(context, Robolectric.buildAttributeSet().build());
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        FrameLayout frame = new FrameLayout(context);
        screen.get().setContentView(frame);
        // -1 is MATCH_PARENT in both directions.
        frame.addView(view, new FrameLayout.LayoutParams(-1, -1));
        idle();
        // The 600-pixel height set here is the one the view scales from.
        view.layout(0, 0, 1080, 600);
        FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        // Robolectric never creates a surface on its own, so each registered callback is called
        // directly.
        for (SurfaceHolder.Callback c : holder.getCallbacks()) c.surfaceCreated(holder);
        assertEquals(State.STARTED, shadowOf(player[0]).getState());
        assertTrue(player[0].isLooping());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        assertEquals(600, lp.height);
        // The width keeps the video's ratio at the view's height: 600 × 1920 / 1080 = 1066.67,
        // truncated to 1066.
        assertEquals(1066, lp.width);
        for (SurfaceHolder.Callback c : holder.getCallbacks()) c.surfaceDestroyed(holder);
        // Losing the surface only stops the player; it is released later.
        assertEquals(State.STOPPED, shadowOf(player[0]).getState());
        screen.destroy();
        // END is the state a MediaPlayer enters after release(), reached here when the screen is
        // destroyed.
        assertEquals(State.END, shadowOf(player[0]).getState());
    }
}
