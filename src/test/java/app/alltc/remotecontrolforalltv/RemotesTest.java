/*
 * Checks both remote screens and the smart TV screen that leads to one: each remote opens full
 * screen without an action bar, every key in its id list is visible with a label, a touch on a key
 * vibrates for 100 ms, switch keys swap which block is shown, and home closes with RESULT_OK. The
 * keys are asserted not clickable, so every press here goes through User.tap, sending touch events
 * through the window as a finger would.
 */
package app.alltc.remotecontrolforalltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.alltc.remotecontrolforalltv.activity.RemoteActivity;
import app.alltc.remotecontrolforalltv.activity.SmartRemoteActivity;
import app.alltc.remotecontrolforalltv.activity.SmartTVActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The remote pad, the smart TV screen and the smart remote. */
@RunWith(RobolectricTestRunner.class)
public class RemotesTest {
    /**
     * Keys the remote pad must show, each checked by assertFullScreenWithKeys.
     */
    static final int[] PAD_KEYS = {R.id.tvHome, R.id.tvPower, R.id.tvMute, R.id.tvMenu, R.id.ivvol,
            R.id.iv0, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6, R.id.iv7, R.id.iv8,
            R.id.iv9, R.id.ivup, R.id.ivleft, R.id.ivok, R.id.ivright, R.id.ivdown, R.id.ivch, R.id.iv11,
            R.id.iv12, R.id.iv13, R.id.tv14, R.id.tv15, R.id.tv17, R.id.tv18};
    /**
     * The smart remote adds tv01 to tv04 and tv16 to the pad's keys and drops tvMenu.
     */
    static final int[] SMART_KEYS = {R.id.tvHome, R.id.tvPower, R.id.tvMute, R.id.tv01, R.id.tv02,
            R.id.tv03, R.id.tv04, R.id.ivvol, R.id.iv0, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5,
            R.id.iv6, R.id.iv7, R.id.iv8, R.id.iv9, R.id.ivup, R.id.ivleft, R.id.ivok, R.id.ivright,
            R.id.ivdown, R.id.ivch, R.id.iv11, R.id.iv12, R.id.iv13, R.id.tv14, R.id.tv15, R.id.tv16,
            R.id.tv17, R.id.tv18};

    static <T extends AppCompatActivity> T open(Class<T> remote) {
        return Robolectric.buildActivity(remote).setup().get();
    }

    /** Full screen, no title bar, and each key a plain ImageView that is shown with its word. */
    static void assertFullScreenWithKeys(AppCompatActivity remote, int[] keys) {
        // A null support action bar means no title bar is shown.
        assertNull(remote.getSupportActionBar());
        assertTrue((remote.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        for (int id : keys) {
            View key = remote.findViewById(id);
            // An ImageButton is clickable by default, so only a plain ImageView is accepted.
            assertTrue(key instanceof ImageView && !(key instanceof ImageButton));
            assertFalse(key.isClickable());
            // True only when some part of the key is actually on screen, not merely VISIBLE inside
            // a hidden or clipped parent.
            assertTrue(key.getGlobalVisibleRect(new Rect()));
            // The label is taken as the second child of the key's parent, so the layout must keep
            // key then label in one group.
            TextView word = (TextView) ((ViewGroup) key.getParent()).getChildAt(1);
            assertFalse(word.getText().toString().isEmpty());
        }
    }

    static void assertTouchVibrates100ms(Activity remote, int keyId) {
        User.tap(remote.findViewById(keyId));
        Vibrator vibrator = (Vibrator) remote.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // The vibrator shadow records the last requested duration, which must be 100 ms.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }

    /** One tap on the switch key shows the first block and hides the second, the next tap the reverse. */
    static void assertSwitches(Activity remote, int switchId, int firstId, int secondId, int hidden) {
        View first = remote.findViewById(firstId);
        View second = remote.findViewById(secondId);
        User.tap(remote.findViewById(switchId));
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
        User.tap(remote.findViewById(switchId));
        assertEquals(View.VISIBLE, first.getVisibility());
        // After the second tap the second block ends up hidden: GONE for the number and control
        // blocks, INVISIBLE for the touch pad and centre block.
        assertEquals(hidden, second.getVisibility());
    }

    static void assertHomeClosesWithOk(Activity remote) {
        User.tap(remote.findViewById(R.id.tvHome));
        User.assertClosedWithOk(remote);
    }

    @Test
    public void padOpensFullScreenWithEveryKeyShown() {
        assertFullScreenWithKeys(open(RemoteActivity.class), PAD_KEYS);
    }

    @Test
    public void padKeyTouchVibrates100ms() {
        assertTouchVibrates100ms(open(RemoteActivity.class), R.id.iv5);
    }

    @Test
    public void padIv12SwitchesNumberPadAndControlBlock() {
        RemoteActivity remote = open(RemoteActivity.class);
        assertSwitches(remote, R.id.iv12, R.id.llNumber, R.id.llControl, View.GONE);
        assertTrue(remote.findViewById(R.id.llcenter).isShown());
        // The OK key is nested three levels inside llcenter, so it is shown whenever that block
        // is.
        assertEquals(R.id.llcenter, ((View) remote.findViewById(R.id.ivok).getParent().getParent().getParent()).getId());
    }

    @Test
    public void padHomeClosesWithOk() {
        assertHomeClosesWithOk(open(RemoteActivity.class));
    }

    @Test
    public void smartTvOpensTheSmartRemoteFor100AndBackReturnsOk() {
        SmartTVActivity smartTv = open(SmartTVActivity.class);
        TextView control = smartTv.findViewById(R.id.tvSmartRemote);
        assertEquals("Smart remote", control.getText().toString());
        // The smart remote is opened for a result with code 100; back on this screen must then
        // return OK.
        User.clickOpensFor100(smartTv, control, SmartRemoteActivity.class);
        User.pressBack(smartTv);
        User.assertClosedWithOk(smartTv);
    }

    @Test
    public void smartRemoteOpensFullScreenWithEveryKeyAndTheTouchPadShown() {
        SmartRemoteActivity remote = open(SmartRemoteActivity.class);
        assertFullScreenWithKeys(remote, SMART_KEYS);
        TextView touchPad = remote.findViewById(R.id.tvclick);
        assertTrue(touchPad.getGlobalVisibleRect(new Rect()));
        assertEquals("Touch pad", touchPad.getText().toString());
    }

    @Test
    public void smartRemoteKeyTouchVibrates100ms() {
        assertTouchVibrates100ms(open(SmartRemoteActivity.class), R.id.tv02);
    }

    @Test
    public void smartRemoteTv03AndIv12Switch() {
        SmartRemoteActivity remote = open(SmartRemoteActivity.class);
        // tv03 swaps the touch pad and the centre block; iv12 swaps the number pad and the control
        // block just as on the plain pad.
        assertSwitches(remote, R.id.tv03, R.id.lltouch, R.id.llcenter, View.INVISIBLE);
        assertSwitches(remote, R.id.iv12, R.id.llNumber, R.id.llControl, View.GONE);
    }

    @Test
    public void smartRemoteHomeClosesWithOk() {
        assertHomeClosesWithOk(open(SmartRemoteActivity.class));
    }
}
