package com.bravino.code;

import static com.bravino.code.StandInServer.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.bravino.code.mvp.activity.AccessConfigurationActivity;
import com.bravino.code.mvp.activity.AddDelivererActivity;
import com.bravino.code.view.AccessSuccessfulDialog;
import com.bravino.code.view.switchbutton.SwitchButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A manager picks a member of staff (AddDelivererActivity, which nothing starts), sets their
 * duties in AccessConfigurationActivity, and AccessSuccessfulDialog closes both; the duties stay.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffDutiesTest {

    @Rule
    public StandInServer server = new StandInServer();

    private static AddDelivererActivity staffOfShop1() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddDelivererActivity.class);
        intent.putExtra("shopId", "1");
        AddDelivererActivity staff = Robolectric.buildActivity(AddDelivererActivity.class, intent).setup().get();
        ListView list = (ListView) staff.findViewById(R.id.lv_staff);
        // The list fills only after the server answers, so its count is polled rather than read
        // once.
        StandInServer.waitFor(() -> list.getAdapter().getCount() > 0);
        return staff;
    }

    /** Opens the duties of the row reading text. */
    private static AccessConfigurationActivity configure(AddDelivererActivity staff, String text) throws Exception {
        ListView list = (ListView) staff.findViewById(R.id.lv_staff);
        // Every row whose item equals text is clicked. If none matches, nothing starts and next
        // fails its assertion.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i))) {
                // A null view is passed; only the position and id are given.
                list.performItemClick(null, i, i);
            }
        }
        return next(staff, AccessConfigurationActivity.class);
    }

    private static SwitchButton duty(AccessConfigurationActivity config, int id) {
        return (SwitchButton) config.findViewById(id);
    }

    @Test
    public void managerSetsACashiersDutiesAndTheyAreKept() throws Exception {
        StandInServer.mainScreenOf("13800000002", "manager123");
        AddDelivererActivity staff = staffOfShop1();
        // The manager sees three staff rows for shop "1".
        assertEquals(3, ((ListView) staff.findViewById(R.id.lv_staff)).getAdapter().getCount());

        // Rows read as name, two spaces, then phone number.
        AccessConfigurationActivity config = configure(staff, "张收银  13800000001");
        assertEquals("所属门店：人民路店", ((TextView) config.findViewById(R.id.tv_shop)).getText().toString());
        // The switches are set from a server answer, so the duties start unset and inspection is
        // awaited on.
        StandInServer.waitFor(() -> duty(config, R.id.button_inspection).isChecked());
        assertFalse(duty(config, R.id.button_distribution).isChecked());
        // setChecked changes the switches without tapping them; only confirm is tapped.
        duty(config, R.id.button_inspection).setChecked(false);
        duty(config, R.id.button_distribution).setChecked(true);
        StandInServer.tap(config.findViewById(R.id.tv_confirm_configuration));
        // The success dialog shows only once the save has been answered.
        StandInServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AccessSuccessfulDialog);
        StandInServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_remove));
        // One tap on the dialog's tv_remove finishes both the duties screen and the staff list.
        assertTrue(config.isFinishing());
        assertTrue(staff.isFinishing());

        // A new list and duties screen are loaded from the server. The saved state must come back
        // as distribution on and inspection off.
        AccessConfigurationActivity again = configure(staffOfShop1(), "张收银  13800000001");
        StandInServer.waitFor(() -> duty(again, R.id.button_distribution).isChecked());
        assertFalse(duty(again, R.id.button_inspection).isChecked());
    }

    @Test
    public void aCashierSeesOnlyThemselves() throws Exception {
        StandInServer.mainScreenOf("13800000001", "cashier123");
        ListView list = (ListView) staffOfShop1().findViewById(R.id.lv_staff);
        // Logged in as the cashier, the same shop's list holds only the cashier's own row.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("张收银  13800000001", list.getAdapter().getItem(0));
    }
}
