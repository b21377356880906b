/*
 * Tests for the group-size screen, started under Robolectric with preferences written before start
 * so the activity reads them when it is created. They tap its buttons and drawer, then read back
 * the intents, services and permission requests it made, the dialogs and toasts it showed, and the
 * preferences it stored. start() waits out the guard on the first tap, and pick() fires a drawer
 * item and returns the class of the screen it opened, or null.
 */
package net.obdatia.pingpong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import net.obdatia.pingpong.Cubes;
import net.obdatia.pingpong.R;
import net.obdatia.pingpong.ble.BleService;
import net.obdatia.pingpong.dfu.FirmwareUpdateActivity;
import net.obdatia.pingpong.dialog.GuideDialog;
import net.obdatia.pingpong.util.PrefUtil;

/** J3 the group size, J4 the drawer header, J5 the drawer menu. */
@RunWith(RobolectricTestRunner.class)
public class SelectGroupActivityTest {

    private Application app;
    /**
     * Writes and reads the stored GROUPING_ID, IS_GROUPING and CONNECTED_MODE that the tests set
     * before start and check after taps.
     */
    private PrefUtil pref;

    @Before
    public void setUp() {
        app = Cubes.phoneReady();
        pref = new PrefUtil(app);
    }

    private SelectGroupActivity start() {
        SelectGroupActivity activity = Robolectric.buildActivity(SelectGroupActivity.class).setup().get();
        Cubes.pass(1000); // past the 1000 ms guard of the first tap
        return activity;
    }

    @Test
    public void groupSizeOpensTheModelScreenWithItsGroupNum() {
        SelectGroupActivity activity = start();
        // Starting the screen also starts BleService.
        assertEquals(BleService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuideDialog); // first start: the guide opens by itself

        Cubes.click(activity.findViewById(R.id.iv_pingpong_three));
        Intent three = shadowOf(activity).getNextStartedActivity();
        // The same wait again, so the second tap is not caught by the guard that the first tap
        // started.
        Cubes.pass(1000);
        Cubes.click(activity.findViewById(R.id.btn_g6));
        Intent six = shadowOf(activity).getNextStartedActivity();

        // Both the image button for three and the g6 button lead to the Air model screen, each
        // passing its size as GROUP_NUM.
        assertEquals(SelectModelActivity_Air.class.getName(), three.getComponent().getClassName());
        assertEquals(3, three.getIntExtra("GROUP_NUM", 0));
        assertEquals(SelectModelActivity_Air.class.getName(), six.getComponent().getClassName());
        assertEquals(6, six.getIntExtra("GROUP_NUM", 0));
    }

    @Test
    public void directConnectModeOpensTheDirectModelScreen() {
        // A stored CONNECTED_MODE of 1 picks SelectModelActivity instead of the Air screen.
        pref.putInt("CONNECTED_MODE", 1);
        SelectGroupActivity activity = start();
        Cubes.click(activity.findViewById(R.id.iv_pingpong_one));

        Intent one = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectModelActivity.class.getName(), one.getComponent().getClassName());
        assertEquals(1, one.getIntExtra("GROUP_NUM", 0));
    }

    @Test
    public void guideStaysShutOnceDontShowAgainWasTicked() {
        // A stored "1" under check_main_dialog in the default preferences keeps the guide from
        // opening.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("check_main_dialog", "1").apply();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void missingPermissionIsAskedForAndNothingOpens() {
        shadowOf(app).denyPermissions(android.Manifest.permission.BLUETOOTH_SCAN);
        SelectGroupActivity activity = start();
        Cubes.click(activity.findViewById(R.id.iv_pingpong_two));

        // With BLUETOOTH_SCAN denied, the tap requests permissions with code 852. Robolectric
        // records that request as a started ACTION_REQUEST_PERMISSIONS intent, so the next started
        // activity after it must be null.
        assertEquals(852, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity()); // no model screen
        // Empty arrays stand for a request that was cut off; the test only needs this call to
        // return without failing.
        activity.onRequestPermissionsResult(852, new String[0], new int[0]); // interrupted: no results come back
    }

    @Test
    public void headerColoursAreStoredAsGroupingIdAndTheSwitchAsIsGrouping() {
        SelectGroupActivity activity = start();
        NavigationView nav = activity.findViewById(R.id.nav_main);
        TextView groupId = nav.getHeaderView(0).findViewById(R.id.tv_group_id);
        assertEquals("Group ID: Red (Do)-Green (Re)", groupId.getText().toString());

        // red moves on to green, which the second slot holds, so it takes blue
        Cubes.click(nav.getHeaderView(0).findViewById(R.id.btn_fir_color));
        ((RadioButton) nav.getHeaderView(0).findViewById(R.id.rb_on)).performClick();

        // Colours are stored as one index digit per slot, with red 0, green 1 and blue 2. After
        // the change the first slot holds 2 and the second 1, giving "21".
        assertEquals("21", pref.getValue("GROUPING_ID", ""));
        assertEquals("Group ID: Blue (Mi)-Green (Re)", groupId.getText().toString());
        // Checking rb_on stores IS_GROUPING as true.
        assertTrue(pref.getValue("IS_GROUPING", false));
    }

    @Test
    public void storedHeaderIsShownAndTheLastColourWrapsPastTheFirstSlots() {
        // In "07" the second slot holds index 7, the last colour, so the next tap wraps it back
        // past 0.
        pref.putString("GROUPING_ID", "07");
        pref.putBoolen("IS_GROUPING", true);
        SelectGroupActivity activity = start();
        NavigationView nav = activity.findViewById(R.id.nav_main);
        assertTrue(((RadioButton) nav.getHeaderView(0).findViewById(R.id.rb_on)).isChecked());

        // orange wraps to red, which the first slot holds, so it takes green
        Cubes.click(nav.getHeaderView(0).findViewById(R.id.btn_sec_color));
        assertEquals("01", pref.getValue("GROUPING_ID", ""));
        assertEquals("Green (Re)", ((TextView) nav.getHeaderView(0).findViewById(R.id.tv_sec_color)).getText().toString());
    }

    @Test
    public void menuOpensGroupSettingsTheQuickStartGuideAndTheUpdate() {
        SelectGroupActivity activity = start();
        NavigationView nav = activity.findViewById(R.id.nav_main);

        assertEquals(SetGroupNameActivity.class.getName(), pick(activity, nav, R.id.menu_group_settings));
        assertEquals(GuideDialogActivity.class.getName(), pick(activity, nav, R.id.menu_guide));
        assertEquals(FirmwareUpdateActivity.class.getName(), pick(activity, nav, R.id.menu_update));
    }

    @Test
    public void updateWithoutNetworkOnlySaysSo() {
        // A null active network stands for no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SelectGroupActivity activity = start();
        NavigationView nav = activity.findViewById(R.id.nav_main);

        // No screen starts, and a toast says the network is unreachable.
        assertNull(pick(activity, nav, R.id.menu_update));
        assertEquals(activity.getString(R.string.network_unreachable), ShadowToast.getTextOfLatestToast());
    }

    /** The screen a drawer menu item opens, or null. */
    private static String pick(SelectGroupActivity activity, NavigationView nav, int item) {
        nav.getMenu().performIdentifierAction(item, 0);
        // Waits out the 1000 ms tap guard after each item, so consecutive picks in one test are
        // not swallowed.
        Cubes.pass(1000);
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }
}
