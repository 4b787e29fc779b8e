/*
 * Exercises group management from the Mine tab with two accounts. The finance account adds a
 * group, edits and deletes it from its details screen, then filters the list by shop. The store
 * manager's list and shop picker hold only its own shop. Each new screen is built by MeTab.next
 * from the intent the previous one started. Checks on the list go through StandInServer.waitFor
 * because the list updates asynchronously after each change.
 */
package com.bravino.code.mvp.new_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.bravino.code.R;
import com.bravino.code.StandInServer;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Groups by shop; a store manager sees and picks its own shop only. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void financeAddsEditsDeletesAndFiltersGroups() throws Exception {
        Activity main = MeTab.open("13800000003", "boss123");
        MeTab.tapGrid(main, "小组管理");
        GroupManageActivity list = MeTab.next(main, GroupManageActivity.class).get();
        // Waiting for the leader row makes sure the list is filled before the plain assertion that
        // follows.
        StandInServer.waitFor(() -> MeTab.shown(list).contains("负责人: 赵组长(13800000004)"));
        assertTrue(MeTab.shown(list).contains("晚班组"));

        // add a group to the first shop of the picker
        MeTab.menu(list, R.id.store_add);
        EditorNewGroupActivity add = MeTab.next(list, EditorNewGroupActivity.class).get();
        assertTrue(MeTab.shown(add).contains("添加分组"));
        MeTab.click(add.findViewById(R.id.edit_store_name));
        // Confirms the picker with its default selection, which the next line expects to be 人民路店.
        MeTab.confirmPicker();
        assertTrue(MeTab.shown(add).contains("人民路店"));
        ((EditText) add.findViewById(R.id.edit_group_name)).setText("午班组");
        ((EditText) add.findViewById(R.id.edit_person_name)).setText("钱组长");
        ((EditText) add.findViewById(R.id.edit_phone)).setText("13912345678");
        MeTab.click(add.findViewById(R.id.btn_keep_group));
        // Saving finishes the editor, and the toast is read only after that has happened.
        StandInServer.waitFor(add::isFinishing);
        assertEquals("添加小组成功", ShadowToast.getTextOfLatestToast());
        // A new group is listed with its leader's name and phone, in the form 负责人: name(phone).
        StandInServer.waitFor(() -> MeTab.shown(list).contains("负责人: 钱组长(13912345678)"));

        // edit it from its details
        MeTab.tapText(list.findViewById(R.id.elv_group_list), "午班组");
        GroupDetailsActivity details = MeTab.next(list, GroupDetailsActivity.class).get();
        assertTrue(MeTab.shown(details).contains("钱组长"));
        MeTab.menu(details, R.id.editor);
        EditorNewGroupActivity edit = MeTab.next(details, EditorNewGroupActivity.class).get();
        assertTrue(MeTab.shown(edit).contains("小组编辑"));
        ((EditText) edit.findViewById(R.id.edit_group_name)).setText("中班组");
        MeTab.click(edit.findViewById(R.id.btn_keep_group));
        StandInServer.waitFor(edit::isFinishing);
        assertEquals("修改小组成功", ShadowToast.getTextOfLatestToast());
        // A successful edit also finishes the details screen, which leaves the list as the screen
        // to check.
        assertTrue(details.isFinishing());
        StandInServer.waitFor(() -> MeTab.shown(list).contains("中班组"));

        // delete it
        MeTab.tapText(list.findViewById(R.id.elv_group_list), "中班组");
        details = MeTab.next(list, GroupDetailsActivity.class).get();
        MeTab.menu(details, R.id.editor);
        EditorNewGroupActivity delete = MeTab.next(details, EditorNewGroupActivity.class).get();
        // Delete asks for confirmation first, and MeTab.confirm taps the dialog's positive button.
        MeTab.click(delete.findViewById(R.id.tv_ok));
        MeTab.confirm();
        StandInServer.waitFor(delete::isFinishing);
        StandInServer.waitFor(() -> !MeTab.shown(list).contains("中班组"));

        // the shop filter
        MeTab.click(list.findViewById(R.id.rl_classify_group));
        MeTab.pickInPopup("解放路店");
        // Picking 解放路店 removes 早班组 while 晚班组 stays, so the two groups belong to different shops.
        StandInServer.waitFor(() -> !MeTab.shown(list).contains("早班组"));
        assertTrue(MeTab.shown(list).contains("晚班组"));
    }

    @Test
    public void storeManagerSeesOnlyOwnShop() throws Exception {
        Activity main = MeTab.open("13800000002", "manager123");
        MeTab.tapGrid(main, "小组管理");
        GroupManageActivity list = MeTab.next(main, GroupManageActivity.class).get();
        // For the store manager account, 晚班组, which finance sees, is missing.
        StandInServer.waitFor(() -> MeTab.shown(list).contains("早班组"));
        assertFalse(MeTab.shown(list).contains("晚班组"));

        MeTab.menu(list, R.id.store_add);
        EditorNewGroupActivity add = MeTab.next(list, EditorNewGroupActivity.class).get();
        MeTab.click(add.findViewById(R.id.edit_store_name));
        Dialog picker = MeTab.picker();
        // The shop wheel offers a single entry, the manager's own shop.
        assertEquals(Arrays.asList("人民路店"), MeTab.wheel(picker));
    }
}
