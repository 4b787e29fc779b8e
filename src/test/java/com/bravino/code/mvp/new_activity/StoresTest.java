package com.bravino.code.mvp.new_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.bravino.code.R;
import com.bravino.code.StandInServer;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Finance manages the shops; a shop that still has staff is not deleted. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    /**
     * The rule provides the server for each test, including the seeded 人民路 shop with staff that
     * the later steps depend on.
     */
    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void financeAddsEditsAndDeletesStore() throws Exception {
        Activity main = MeTab.open("13800000003", "boss123");
        MeTab.tapGrid(main, "门店管理");
        ActivityController<StoreManageActivity> list = MeTab.next(main, StoreManageActivity.class);
        // The list loads asynchronously, so the test waits until the seeded shop's joined address
        // of province, city, district and street appears.
        StandInServer.waitFor(() -> MeTab.shown(list.get()).contains("上海 上海市 黄浦区 人民路 88 号"));

        // add: name, phone, region from the picker, street, a photo from the camera uploaded first
        MeTab.menu(list.get(), R.id.store_add);
        EditorNewStoreActivity add = MeTab.next(list.get(), EditorNewStoreActivity.class).get();
        assertTrue(MeTab.shown(add).contains("添加门店"));
        ((EditText) add.findViewById(R.id.edit_store_name)).setText("东城店");
        ((EditText) add.findViewById(R.id.edit_store_phone)).setText("010-66660001");
        ((EditText) add.findViewById(R.id.edit_store_address_details)).setText("东四大街 9 号");
        MeTab.click(add.findViewById(R.id.btn_keep_store));
        // Name, phone and street are filled, yet saving without a region is refused with a toast
        // asking for an address.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        MeTab.click(add.findViewById(R.id.edit_store_address));
        // The picker's preselection is accepted as is, and the next assertion shows it lands on 北京
        // / 北京市 / 东城区.
        MeTab.confirmPicker();
        assertTrue(MeTab.shown(add).contains("北京 北京市 东城区"));
        MeTab.click(add.findViewById(R.id.fl_store));
        MeTab.takePhoto(add);
        // The photo goes up before the save, so the test waits until addParams holds PicPath and
        // the save below carries it.
        StandInServer.waitFor(() -> add.addParams.containsKey("PicPath"));
        MeTab.click(add.findViewById(R.id.btn_keep_store));
        // isFinishing turns true only once the editor closes after the server accepts, so the
        // toast is read after that point.
        StandInServer.waitFor(add::isFinishing);
        assertEquals("门店新增成功", ShadowToast.getTextOfLatestToast());

        // Resuming the list makes it reload, and the new shop shows its region and street joined
        // by spaces.
        list.pause().resume();
        StandInServer.waitFor(() -> MeTab.shown(list.get()).contains("北京 北京市 东城区 东四大街 9 号"));

        // edit it from its details
        MeTab.tapText(list.get().findViewById(R.id.rlv_store_list), "东城店");
        StoreDetailsActivity details = MeTab.next(list.get(), StoreDetailsActivity.class).get();
        assertTrue(MeTab.shown(details).contains("010-66660001"));
        MeTab.menu(details, R.id.editor);
        EditorNewStoreActivity edit = MeTab.next(details, EditorNewStoreActivity.class).get();
        assertTrue(MeTab.shown(edit).contains("门店编辑"));
        ((EditText) edit.findViewById(R.id.edit_store_name)).setText("东城一店");
        MeTab.click(edit.findViewById(R.id.btn_keep_store));
        StandInServer.waitFor(edit::isFinishing);
        assertEquals("门店修改成功", ShadowToast.getTextOfLatestToast());
        // Saving an edit closes the details screen as well as the editor, so the list is the
        // screen that refreshes next.
        assertTrue(details.isFinishing());
        list.pause().resume();
        StandInServer.waitFor(() -> MeTab.shown(list.get()).contains("东城一店"));

        // a shop elsewhere keeps its region, names and codes, when saved without the picker
        MeTab.tapText(list.get().findViewById(R.id.rlv_store_list), "人民路店");
        StoreDetailsActivity shanghai = MeTab.next(list.get(), StoreDetailsActivity.class).get();
        MeTab.menu(shanghai, R.id.editor);
        EditorNewStoreActivity phone = MeTab.next(shanghai, EditorNewStoreActivity.class).get();
        ((EditText) phone.findViewById(R.id.edit_store_phone)).setText("021-55550002");
        MeTab.click(phone.findViewById(R.id.btn_keep_store));
        StandInServer.waitFor(phone::isFinishing);
        // Only the phone changed and the picker was never opened, yet the saved parameters keep
        // the Shanghai names and the codes 310000, 310100 and 310101 rather than the picker's
        // default region.
        assertEquals(Arrays.asList("上海", "上海市", "黄浦区", "310000", "310100", "310101"), Arrays.asList(
                phone.addParams.get("Province"), phone.addParams.get("City"), phone.addParams.get("District"),
                phone.addParams.get("ProvinceCode"), phone.addParams.get("CityCode"), phone.addParams.get("DistrictCode")));
        list.pause().resume();
        StandInServer.waitFor(() -> MeTab.shown(list.get()).contains("上海 上海市 黄浦区 人民路 88 号"));

        // delete it
        deleteFromList(list, "东城一店");
        // The deletion result comes back off the test thread, so the test waits for the success
        // toast instead of asserting it.
        StandInServer.waitFor(() -> "门店删除成功".equals(ShadowToast.getTextOfLatestToast()));
        list.pause().resume();
        StandInServer.waitFor(() -> !MeTab.shown(list.get()).contains("东城一店")
                && MeTab.shown(list.get()).contains("人民路店"));

        // a shop with staff stays, and the server says why
        deleteFromList(list, "人民路店");
        // The seeded shop has three staff, so the server refuses the delete and its message is
        // shown as the toast.
        StandInServer.waitFor(() -> "该门店还有3名员工，请先删除或调走员工".equals(ShadowToast.getTextOfLatestToast()));
        list.pause().resume();
        StandInServer.waitFor(() -> MeTab.shown(list.get()).contains("人民路店"));
        // Checks after the refusal that the shop deleted earlier has not reappeared.
        assertFalse(MeTab.shown(list.get()).contains("东城一店"));
    }

    /**
     * Deletion starts from the editor: list row, then details, then the editor menu, then tv_ok
     * and the confirm dialog. The method returns as soon as the dialog is confirmed, so callers
     * wait for the toast themselves.
     */
    private static void deleteFromList(ActivityController<StoreManageActivity> list, String shop) {
        MeTab.tapText(list.get().findViewById(R.id.rlv_store_list), shop);
        StoreDetailsActivity details = MeTab.next(list.get(), StoreDetailsActivity.class).get();
        MeTab.menu(details, R.id.editor);
        EditorNewStoreActivity edit = MeTab.next(details, EditorNewStoreActivity.class).get();
        MeTab.click(edit.findViewById(R.id.tv_ok));
        MeTab.confirm();
    }
}
