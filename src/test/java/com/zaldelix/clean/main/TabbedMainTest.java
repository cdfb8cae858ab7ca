/*
 * Tests NewMainActivity opened from the real/main deep link on a paid launch. It checks the
 * pager's page count, the middle tab's visibility and how tab clicks map to pages, with and
 * without the task module, and the two-press exit.
 */
package com.zaldelix.clean.main;

import android.view.View;

import com.zaldelix.camera.task.TaskBootstrap;
import com.zaldelix.clean.R;
import com.zaldelix.clean.databinding.ActivityNewMainBindingBase;
import com.zaldelix.clean.ui.activities.NewMainActivity;
import com.zaldelix.clean.ui.fragments.UserCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The tabbed main of the real/main route. */
@RunWith(RobolectricTestRunner.class)
public class TabbedMainTest extends MainTestBase {

    static int page(NewMainActivity main) {
        // The current page is read from the binding's view pager, not from the tab bar, so tab and
        // page indices can be compared.
        return ((ActivityNewMainBindingBase) main.getDataBinding().getBinding()).viewPager.getCurrentItem();
    }

    static View middleTab(NewMainActivity main) {
        // Tab-bar child 1 is the middle tab, the one hidden when the task module is off.
        return ((android.view.ViewGroup) main.findViewById(R.id.tabBar)).getChildAt(1);
    }

    @Test
    public void paidRouteShowsThreeTabs() throws Exception {
        launch(true);
        NewMainActivity main = this.<NewMainActivity>open(REAL_MAIN).get();
        // With the task module there are three pages, and the third is a UserCenterFragment.
        assertEquals(3, main.viewPagerAdapter.getCount());
        assertEquals(View.VISIBLE, middleTab(main).getVisibility());
        assertTrue(main.viewPagerAdapter.getItem(2) instanceof UserCenterFragment);
        tab(main, 2);
        assertEquals(2, page(main));
        tab(main, 0);
        assertEquals(0, page(main));

        main.onBackPressed();
        // The first back only shows the exit toast; the activity finishes on the second.
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutTaskModuleTwoPagesAndLastTabIsUserCentre() throws Exception {
        launch(true);
        // Disabled after launch, because launch sets it from the install source; it must be off
        // before the main is built.
        TaskBootstrap.setEnabled(false);
        NewMainActivity main = this.<NewMainActivity>open(REAL_MAIN).get();
        assertEquals(2, main.viewPagerAdapter.getCount());
        assertEquals(View.GONE, middleTab(main).getVisibility());
        // Tab index 2 is still the last tab-bar child, but with the middle tab gone only pages 0
        // and 1 exist, and it lands on page 1.
        tab(main, 2);
        assertEquals(1, page(main));
    }
}
