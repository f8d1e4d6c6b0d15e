package car.names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class KidscarTest {

    private ActivityController<Kidscar> controller;
    private Kidscar activity;

    @Before
    public void launch() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        controller = Robolectric.buildActivity(Kidscar.class).setup();
        activity = controller.get();
    }

    @Test
    public void launchShowsTheFirstPhoto() {
        assertEquals("1/27", ((TextView) activity.findViewById(R.id.status_text)).getText().toString());
        ImageView photo = activity.findViewById(R.id.image_view);
        assertEquals(R.drawable.z000, shadowOf(photo.getDrawable()).getCreatedFromResId());
    }
}
