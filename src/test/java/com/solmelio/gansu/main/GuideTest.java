/*
 * Checks under Robolectric that the first MainActivity start opens GuideActivity, that its pager
 * holds three pages, and that a click on the last page finishes the guide. It then checks that a
 * later MainActivity start in the same test opens nothing.
 */
package com.solmelio.gansu.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.solmelio.gansu.main.guide.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void firstStartShowsGuideOnceAndLastPageEndsIt() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class, next).setup();
        ViewPager pager = guide.get().findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to the third page without animation. The looper idle lets the pager lay out that
        // page before the test clicks the pager's last child view.
        pager.setCurrentItem(2, false);
        shadowOf(guide.get().getMainLooper()).idle();
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertTrue(guide.get().isFinishing());

        // A second start must start no activity, which shows the guide appears only once.
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
