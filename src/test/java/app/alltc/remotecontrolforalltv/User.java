/*
 * Static helpers shared by the tests that act as a user would, and check the two common outcomes:
 * a screen closing with RESULT_OK and a control opening a screen for request code 100.
 */
package app.alltc.remotecontrolforalltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** What a user does with a screen: the system back key and taps, and what a tap opens. */
final class User {
    private User() {
    }

    static void pressBack(Activity activity) {
        // A down then an up key event, so the activity's own back handling runs through
        // dispatchKeyEvent rather than being called directly.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Taps the middle of the view through the window, as a finger does. */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates of the centre: a view at (40, 100) sized 80 by 60 is tapped at (80,
        // 130).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
            // Sent to the root view so the event is routed down the hierarchy to whatever view
            // lies under the point, as a real touch would be.
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Checks that the screen closed and handed RESULT_OK to the screen that opened it. */
    static void assertClosedWithOk(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** Clicks the control and checks that the activity opened the screen for request code 100. */
    static IntentForResult clickOpensFor100(Activity activity, View control, Class<?> screen) {
        control.performClick();
        // Only activities started for a result are seen here; a plain start would leave this null.
        IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(screen.getName(), opened.intent.getComponent().getClassName());
        assertEquals(100, opened.requestCode);
        // Returned so callers can build the opened screen from its intent or feed a result back to
        // the opener.
        return opened;
    }
}
