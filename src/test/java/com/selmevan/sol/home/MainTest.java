/*
 * Drives a logged-in MainActivity through the user-info event, the two bottom tabs and the back
 * key. A Listener on the default EventBus records the type of the UserInfoEvent posted during
 * start-up. The test then checks that the radio buttons and the ViewPager follow each other in
 * both directions. Last, it checks that one back press only shows a toast and a second one
 * finishes the activity.
 */
package com.selmevan.sol.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.eventbus.UserInfoEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainTest extends HomeBase {
    /**
     * The handler runs on whichever thread posts the event, and waitUntil polls from the test
     * thread, so type is volatile.
     */
    public static class Listener {
        volatile String type;

        @Subscribe
        public void onEvent(UserInfoEvent event) {
            type = event.getType();
        }
    }

    @Test
    public void userInfoTabsAndDoubleBackToExit() {
        Listener listener = new Listener();
        // Registered before main() logs in, so an event posted while start-up runs is not missed.
        EventBus.getDefault().register(listener);
        MainActivity main;
        try {
            main = main("13800000001");
            waitUntil(() -> listener.type != null);
        } finally {
            // Unregistered in finally so a failed wait does not leave this listener on the
            // process-wide default bus for later tests.
            EventBus.getDefault().unregister(listener);
        }
        assertEquals("1", listener.type);
        assertTrue(MMKVUtil.getString("account_info").contains("\"realName\":\"张伟\""));

        ViewPager pager = main.findViewById(R.id.view_pager);
        click(main.findViewById(R.id.rb_mine));
        assertEquals(1, pager.getCurrentItem());
        click(main.findViewById(R.id.rb_home));
        assertEquals(0, pager.getCurrentItem());
        // This sets the page directly instead of tapping, which checks the reverse link: a page
        // change must check the matching radio button.
        pager.setCurrentItem(1);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_mine)).isChecked());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed and only shows the exit toast; a second press right after it
        // finishes the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
