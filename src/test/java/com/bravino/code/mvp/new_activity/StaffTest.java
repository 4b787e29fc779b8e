/*
 * Walks through the staff list from the Mine tab as the finance account. It adds a cashier through
 * the role, shop and group pickers, renames it, deletes another cashier, filters by role and then
 * by shop, and finally logs the new cashier in. Each change is followed by a wait on the list
 * text, because the list updates asynchronously. The closing login checks that the password given
 * and the edited name took effect. The class runs on a screen 1200dp high: list widgets create
 * views only for rows that fit, and MeTab.shown reads only views that exist.
 */
package com.bravino.code.mvp.new_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.bravino.code.R;
import com.bravino.code.StandInServer;
import com.orhanobut.hawk.Hawk;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Finance manages the staff by shop and role; a cashier added here can log in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class StaffTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void financeAddsEditsDeletesAndFiltersStaff() throws Exception {
        Activity main = MeTab.open("13800000003", "boss123");
        MeTab.tapGrid(main, "员工管理");
        CashierManagerActivity list = MeTab.next(main, CashierManagerActivity.class).get();
        // Waiting for one cashier makes sure the list is filled before checking for the store
        // manager row.
        StandInServer.waitFor(() -> MeTab.shown(list).contains("陈收银"));
        assertTrue(MeTab.shown(list).contains("李店长"));

        // add a cashier: role, shop and group from pickers
        MeTab.menu(list, R.id.store_add);
        EditorCashierActivity add = MeTab.next(list, EditorCashierActivity.class).get();
        assertTrue(MeTab.shown(add).contains("添加员工"));
        ((EditText) add.findViewById(R.id.edit_cashier_name)).setText("孙收银");
        ((EditText) add.findViewById(R.id.edit_cashier_phone)).setText("13700000001");
        ((EditText) add.findViewById(R.id.edit_cashier_pwd)).setText("sun123");
        MeTab.click(add.findViewById(R.id.edit_cashier_role));
        // Each picker is confirmed with its default entry, which the assertion below expects to be
        // 收银员, 人民路店 and 早班组.
        MeTab.confirmPicker();
        MeTab.click(add.findViewById(R.id.edit_cashier_store));
        MeTab.confirmPicker();
        MeTab.click(add.findViewById(R.id.edit_cashier_group));
        MeTab.confirmPicker();
        assertTrue(MeTab.shown(add).containsAll(Arrays.asList("收银员", "人民路店", "早班组")));
        MeTab.click(add.findViewById(R.id.btn_keep_cashier));
        StandInServer.waitFor(add::isFinishing);
        assertEquals("收银员新增成功", ShadowToast.getTextOfLatestToast());
        // The new cashier's row is found by its phone number once the list has updated.
        StandInServer.waitFor(() -> MeTab.shown(list).contains("13700000001"));

        // edit the new cashier from its details
        MeTab.tapText(list.findViewById(R.id.elv_cashier_list), "孙收银");
        CashierDetailsActivity details = MeTab.next(list, CashierDetailsActivity.class).get();
        assertTrue(MeTab.shown(details).containsAll(Arrays.asList("孙收银", "人民路店", "早班组")));
        MeTab.menu(details, R.id.editor);
        EditorCashierActivity edit = MeTab.next(details, EditorCashierActivity.class).get();
        assertTrue(MeTab.shown(edit).contains("员工编辑"));
        ((EditText) edit.findViewById(R.id.edit_cashier_name)).setText("孙小收");
        MeTab.click(edit.findViewById(R.id.btn_keep_cashier));
        StandInServer.waitFor(edit::isFinishing);
        assertEquals("收银员修改成功", ShadowToast.getTextOfLatestToast());
        // Saving the edit closes the details screen as well.
        assertTrue(details.isFinishing());
        StandInServer.waitFor(() -> MeTab.shown(list).contains("孙小收"));

        // delete another cashier
        MeTab.tapText(list.findViewById(R.id.elv_cashier_list), "陈收银");
        details = MeTab.next(list, CashierDetailsActivity.class).get();
        MeTab.menu(details, R.id.editor);
        EditorCashierActivity delete = MeTab.next(details, EditorCashierActivity.class).get();
        // Deleting goes through the editor: tap tv_ok, then the confirmation dialog's positive
        // button.
        MeTab.click(delete.findViewById(R.id.tv_ok));
        MeTab.confirm();
        StandInServer.waitFor(delete::isFinishing);
        assertEquals("员工删除成功", ShadowToast.getTextOfLatestToast());
        StandInServer.waitFor(() -> !MeTab.shown(list).contains("陈收银"));

        // filters: role, then shop
        MeTab.click(list.findViewById(R.id.ll_all_role));
        MeTab.pickInPopup("组长");
        // With the role filter on 组长, the renamed cashier drops out and 赵组长 stays.
        StandInServer.waitFor(() -> !MeTab.shown(list).contains("孙小收"));
        assertTrue(MeTab.shown(list).contains("赵组长"));
        MeTab.click(list.findViewById(R.id.ll_all_store));
        MeTab.pickInPopup("解放路店");
        // After the shop pick, the list shows its empty-list prompt instead of rows.
        StandInServer.waitFor(() -> MeTab.shown(list).contains("您还没有员工，赶紧新建个员工吧"));

        // the new cashier logs in with the password given here, under the edited name
        Activity login = StandInServer.logIn("13700000001", "sun123");
        StandInServer.waitFor(login::isFinishing);
        assertEquals("1", Hawk.get("siteusertype"));
        // The stored name is the edited one, not the name given when the cashier was added.
        assertEquals("孙小收", Hawk.get("siteusername"));
    }
}
