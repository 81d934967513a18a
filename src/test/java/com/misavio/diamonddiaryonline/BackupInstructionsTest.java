/*
 * Opens BackupInstructionsActivity under Robolectric and clicks its three ripple-wrapped buttons
 * through the base class's click helper. Each button is checked by what the screen started and
 * whether it finished. Cancel must close the screen without starting anything; the video guide
 * must start a view intent and leave the screen open; Let's go must start AuthActivity and finish.
 */
package com.misavio.diamonddiaryonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.misavio.diamonddiary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The backup instructions screen, opened by intent. */
@RunWith(RobolectricTestRunner.class)
public class BackupInstructionsTest extends AppTestBase {

    private static BackupInstructionsActivity open() {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before any click.
        return Robolectric.buildActivity(BackupInstructionsActivity.class).setup().get();
    }

    @Test
    public void opensAndCancelClosesIt() {
        BackupInstructionsActivity screen = open();
        java.util.ArrayList<android.view.View> shown = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(shown,
                screen.getString(R.string.backup_instructions_title), android.view.View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view shows the title text, so the layout was inflated.
        assertEquals(1, shown.size());
        assertFalse(screen.isFinishing());
        click(screen, R.id.mrlCancel);
        assertTrue(screen.isFinishing());
        // Cancel starts no other activity.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void videoGuidePlaysAndLetsGoOpensSignIn() {
        BackupInstructionsActivity screen = open();
        // Robolectric records a started intent rather than resolving it, so the vnd.youtube intent
        // counts as started here and the browser fallback is not reached.
        click(screen, R.id.mrlVideoGuide);
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertTrue(video.getDataString().startsWith("vnd.youtube:"));
        // The video leaves the instructions open; only Let's go finishes them.
        assertFalse(screen.isFinishing());

        click(screen, R.id.mrlLetsGo);
        assertEquals(AuthActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
