/*
 * Drives the Kidscar activity under Robolectric and checks its photo stepping, sounds, button
 * animations, ad-wall launch, touch handling and lifecycle. Every MediaPlayer the activity creates
 * is collected through a ShadowMediaPlayer create listener. This lets the helpers ask which raw
 * resources are playing. Clicks go through a helper that first pauses every player, so each
 * assertion sees only the sounds of that one click. Photos are checked by the "n/27" status text
 * and by the drawable id, counted from R.drawable.z000.
 */
package car.names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import jp.maru.mrd.IconLoader;
import jp.maru.mrd.astawall.MrdAstaWallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class KidscarTest {

    /**
     * Every player created since launch, in creation order; it is never cleared, so it also holds
     * paused and released players, and the touch test relies on the order to slice off a press's
     * players.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private ActivityController<Kidscar> controller;
    private Kidscar activity;

    @Before
    public void launch() {
        // Gives every source default media info, so the players the activity opens can be prepared
        // and played by the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Registered before setup so the players made during creation, such as the launch sound,
        // are captured too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        controller = Robolectric.buildActivity(Kidscar.class).setup();
        activity = controller.get();
    }

    /** The raw resources whose players are playing now. */
    private Set<Integer> playing() {
        // A set, so two players of the same sound count once, and an empty set means silence.
        Set<Integer> raws = new HashSet<>();
        for (MediaPlayer player : players) {
            if (player.isPlaying()) {
                raws.add(shadowOf(player).getSourceResId());
            }
        }
        return raws;
    }

    /** Pauses every playing player, so that only the next sounds play. */
    private void hush() {
        for (MediaPlayer player : players) {
            if (player.isPlaying()) {
                // Pausing rather than releasing keeps the player in the list but drops it from
                // playing().
                player.pause();
            }
        }
    }

    private View click(int id) {
        // Hushing first makes playing() afterwards show only this click's sounds; the view is
        // returned so callers can check its animation.
        hush();
        View view = activity.findViewById(id);
        view.performClick();
        return view;
    }

    private void click(int id, int times) {
        for (int i = 0; i < times; i++) {
            click(id);
        }
    }

    private void assertReleased(List<MediaPlayer> released) {
        for (MediaPlayer player : released) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    private void assertPhoto(int number) {
        assertEquals(number + "/27", ((TextView) activity.findViewById(R.id.status_text)).getText().toString());
        ImageView photo = activity.findViewById(R.id.image_view);
        // Assumes the photo drawables have consecutive ids from z000: photo 5 must be z000 + 4,
        // with status text "5/27".
        assertEquals(R.drawable.z000 + number - 1, shadowOf(photo.getDrawable()).getCreatedFromResId());
    }

    private void assertStep(int button, int photo, int sound) {
        click(button);
        assertPhoto(photo);
        assertEquals(Set.of(sound), playing());
    }

    @Test
    public void launchShowsTheFirstPhotoWithItsSound() {
        assertPhoto(1);
        assertEquals(Set.of(R.raw.aa), playing());
    }

    @Test
    public void nextStepsForwardAndWrapsFrom27To1() {
        assertStep(R.id.yazimigi, 2, R.raw.bb);
        assertStep(R.id.yazimigi, 3, R.raw.dd);
        // From photo 3, 24 more clicks reach 27, so the next click must wrap to 1.
        click(R.id.yazimigi, 24);
        assertPhoto(27);
        assertStep(R.id.yazimigi, 1, R.raw.aa);
    }

    @Test
    public void previousStepsBackAndWrapsFrom1To27() {
        // Stepping back from photo 1 wraps to 27, whose sound is aa, like photo 1.
        assertStep(R.id.yazihidari, 27, R.raw.aa);
        assertStep(R.id.yazihidari, 26, R.raw.ee);
        // From 26, 25 more steps back land on 1.
        click(R.id.yazihidari, 25);
        assertPhoto(1);
        assertStep(R.id.yazihidari, 27, R.raw.aa);
    }

    @Test
    public void replayPlaysThePhotosSoundAgainAndKeepsThePhoto() {
        // 17 clicks from photo 1 reach photo 18.
        click(R.id.yazimigi, 17);
        assertStep(R.id.uea_button, 18, R.raw.ee);
    }

    @Test
    public void songTogglesBetweenPlayingAndStopped() {
        TextView song = (TextView) click(R.id.usahi);
        assertEquals("Stop", song.getText().toString());
        assertEquals(Set.of(R.raw.sen), playing());
        // Clicked directly, without hush, so stopping is done by the song button itself.
        song.performClick();
        assertEquals("", song.getText().toString());
        assertEquals(Set.of(), playing());
        for (MediaPlayer player : players) {
            if (shadowOf(player).getSourceResId() == R.raw.sen) {
                // PREPARED rather than playing or released shows the song player was stopped and
                // made ready to start again.
                assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(player).getState());
            }
        }
        song.performClick();
        assertEquals("Stop", song.getText().toString());
        assertEquals(Set.of(R.raw.sen), playing());
    }

    @Test
    public void buttonsPlayTheirSoundsAndMove() {
        assertTrue(click(R.id.usami).getAnimation() instanceof ScaleAnimation);
        assertEquals(Set.of(R.raw.po), playing());

        assertTrue(click(R.id.ueb_button).getAnimation() instanceof RotateAnimation);
        Set<Integer> wobble = playing();
        assertEquals(1, wobble.size());
        // Any one of the three wobble sounds passes, but exactly one must play.
        assertTrue(Set.of(R.raw.y4, R.raw.y5, R.raw.y6).containsAll(wobble));

        View spin = click(R.id.hidariue_button);
        assertTrue(spin.getAnimation() instanceof AnimationSet);
        assertEquals(4300, spin.getAnimation().getDuration());
        // Both spin sounds play together with the 4300 ms set.
        assertEquals(Set.of(R.raw.y7, R.raw.y8), playing());

        View slide = click(R.id.migiue_button);
        assertTrue(slide.getAnimation() instanceof TranslateAnimation);
        assertEquals(3000, slide.getAnimation().getDuration());
        assertEquals(Set.of(R.raw.ff), playing());
    }

    @Test
    public void adButtonOpensTheWallWithItsId() {
        click(R.id.aaa_button);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MrdAstaWallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("YOUR_ASTA_WALL_ID", started.getStringExtra("id"));
        // Starts the wall with the sent intent, so it must open with that intent's extras.
        Robolectric.buildActivity(MrdAstaWallActivity.class, started).setup();
    }

    @Test
    public void touchHidesTheAndyPictureAndAPressSendsItFlying() {
        View andy = activity.findViewById(R.id.img_andy);
        View photo = activity.findViewById(R.id.image_view);
        int[] at = new int[2];
        photo.getLocationInWindow(at);
        // Centre of the photo in window coordinates, used as the touch point.
        float x = at[0] + photo.getWidth() / 2f;
        float y = at[1] + photo.getHeight() / 2f;
        hush();

        // A move alone hides the picture, with no animation and no sound.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        assertEquals(View.INVISIBLE, andy.getVisibility());
        assertNull(andy.getAnimation());
        assertEquals(Set.of(), playing());

        // Players made from here on belong to the press, so their indices start at this size.
        int before = players.size();
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        assertEquals(View.INVISIBLE, andy.getVisibility());
        assertTrue(andy.getAnimation() instanceof TranslateAnimation);
        Set<Integer> sound = playing();
        assertEquals(1, sound.size());
        assertTrue(Set.of(R.raw.g, R.raw.oo, R.raw.z8, R.raw.ii, R.raw.mm, R.raw.z4, R.raw.nn,
                R.raw.cc, R.raw.qq, R.raw.pp).containsAll(sound));
        // The press's players are all released once its sound has played.
        List<MediaPlayer> pressed = new ArrayList<>(players.subList(before, players.size()));
        // Runs 2 seconds of main-looper time so the completion work the press scheduled gets to
        // run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertReleased(pressed);
    }

    @Test
    public void turningTheDeviceKeepsThePhoto() {
        // Four clicks from photo 1 leave photo 5 showing.
        click(R.id.yazimigi, 4);
        // Copied before recreate so the old activity's players can be checked after it is torn
        // down.
        List<MediaPlayer> first = new ArrayList<>(players);
        controller.recreate();
        activity = controller.get();
        assertPhoto(5);
        // END means the old activity released each of its players.
        assertReleased(first);
    }

    @Test
    public void pauseAndResumeRunThroughTheLaunchLoader() {
        IconLoader<Integer> loader = activity.myIconLoader;
        // Runs the launch loader through a pause, a resume and another pause; the field must still
        // hold the same instance afterwards.
        controller.pause().resume().pause();
        assertSame(loader, activity.myIconLoader);
    }

    @Test
    public void everyIdResolvesByNameToItsValueInR() throws IllegalAccessException {
        Resources resources = activity.getResources();
        // Walks every nested R class by reflection, such as R.raw and R.id.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // The ad SDK's own wall layouts and their ids are left out; Kidscar uses none.
                if (field.getName().startsWith("mrd_asta_wall") && type != R.drawable.class) {
                    continue;
                }
                // The constant in R must equal what Resources finds for the same name and type in
                // package car.names.
                assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null),
                        resources.getIdentifier(field.getName(), type.getSimpleName(), "car.names"));
            }
        }
    }
}
