/*
 * Robolectric test of the exit overlay that AdHelper.toggleExitView puts over the game activity.
 * The first toggle builds the overlay and leaves it hidden; each later toggle flips it between
 * visible and gone. Its cancel, more-games, image and yes controls are then clicked in turn, to
 * check that they hide it, open the developer's store page, or finish the activity.
 */
package com.fennotor.admob_ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.manta.beatdancing.free.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitViewTest {

    @Test
    public void exitOverlayTogglesAndItsButtonsAct() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        AdHelper.toggleExitView();
        ImageView image = activity.findViewById(R.id.imagebtu);
        // The image is set when the overlay is built, before it is ever shown.
        assertNotNull(image.getDrawable());
        View overlay = (View) image.getParent();
        // The first toggle only builds the overlay; visibility flips from the second toggle on.
        assertEquals(View.GONE, overlay.getVisibility());
        AdHelper.toggleExitView();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        AdHelper.toggleExitView();
        assertEquals(View.GONE, overlay.getVisibility());
        AdHelper.toggleExitView();
        // A touch on the shown overlay is consumed, so it does not fall through to the game
        // surface below.
        assertTrue(overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));

        activity.findViewById(R.id.exit_cancel_button).performClick();
        // Cancel hides the overlay, and the next toggle shows it again, so cancel keeps the toggle
        // state in step.
        assertEquals(View.GONE, overlay.getVisibility());
        AdHelper.toggleExitView();
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // The more-games button and the image both open this same developer page.
        Uri developerPage = Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789");
        activity.findViewById(R.id.more_game_button).performClick();
        assertEquals(developerPage, shadowOf(activity).getNextStartedActivity().getData());
        image.performClick();
        assertEquals(developerPage, shadowOf(activity).getNextStartedActivity().getData());

        activity.findViewById(R.id.exit_yes_button).performClick();
        // Yes finishes the game activity.
        assertTrue(activity.isFinishing());
    }
}
