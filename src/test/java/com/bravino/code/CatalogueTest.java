/*
 * Opens ShanGouProductActivity by class name after logging in shop 1's manager. It then works the
 * activity's two ViewPager pages through helpers that find a page by its pager tag and read the
 * page's category ListView and product RecyclerView. Each test changes the catalogue through taps
 * and dialogs, then waits for the lists' counts to settle, idling the main looper before lookups
 * so that posted work has run. The controller is kept in a field so that close can destroy the
 * activity after each test. Other screens are either fetched with next or built with Robolectric
 * and destroyed inside the test.
 */
package com.bravino.code;

import static com.bravino.code.StandInServer.next;
import static com.bravino.code.StandInServer.showToCamera;
import static com.bravino.code.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.bravino.code.entity.CategoryBean;
import com.bravino.code.mvp.new_activity.AddCommodityActivity;
import com.bravino.code.mvp.new_activity.AddCommodityGuideActivity;
import com.bravino.code.mvp.new_activity.ShanGouProductActivity;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.bravino.code.mvp.new_fragment.InFrameFragment;
import com.bravino.code.mvp.new_fragment.UnFrameFragment;
import com.bravino.code.view.LoadingDialog;
import com.google.zxing.BarcodeFormat;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The product catalogue of shop 1 (stand-in seed: categories Drinks (Cola, Orange juice) and
 * Snacks (Potato chips), self-service channel) on ShanGouProductActivity, started from the
 * manifest with the "shopId" extra that its on-shelf (InFrameFragment) and off-shelf
 * (UnFrameFragment) pages read.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Set by onShelfPage. close checks controller for null because a test can fail before the
     * activity is built.
     */
    private ActivityController<ShanGouProductActivity> controller;
    private ShanGouProductActivity catalogue;

    /** Closes the catalogue, so that it no longer takes the catalogue events of later tests. */
    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Looks a page up by the tag FragmentPagerAdapter gives it, android:switcher:<pager
     * id>:<position>. The looper is idled after switching so the page has been added first. The
     * lookup gives null for a page that was never added.
     */
    private <T extends Fragment> T page(int position) {
        ((ViewPager) catalogue.findViewById(R.id.vp_shangou)).setCurrentItem(position);
        ShadowLooper.idleMainLooper();
        // The cast is unchecked: T is taken from the caller's target type, so a wrong type fails
        // where the result is assigned.
        @SuppressWarnings("unchecked")
        T page = (T) catalogue.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_shangou + ":" + position);
        return page;
    }

    /** Logs in shop 1's manager and opens the catalogue on its on-shelf page, showing Drinks' two products. */
    private InFrameFragment onShelfPage() throws Exception {
        // Waits for the login screen to finish before the catalogue opens.
        waitFor(StandInServer.logIn("13800000002", "manager123")::isFinishing);
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.bravino.code.mvp.new_activity.ShanGouProductActivity").putExtra("shopId", "1");
        // Fails here if the manifest does not declare the activity, since the activity is started
        // by class name.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        // setup() takes the activity through create, start and resume until it is visible.
        controller = Robolectric.buildActivity(ShanGouProductActivity.class, intent).setup();
        catalogue = controller.get();
        InFrameFragment in = page(0);
        waitFor(() -> products(in).getAdapter().getItemCount() == 2);
        return in;
    }

    /**
     * The two pages use different view ids, chosen by the fragment's class. getView is null until
     * the page has a view.
     */
    private static ListView categories(Fragment page) {
        return (ListView) page.getView().findViewById(
                page instanceof InFrameFragment ? R.id.oneMenuListView : R.id.oneMenuListView2);
    }

    private static RecyclerView products(Fragment page) {
        RecyclerView list = (RecyclerView) page.getView().findViewById(
                page instanceof InFrameFragment ? R.id.proRecyclerView : R.id.proRecyclerView2);
        // Idled after the lookup, so that adapter changes already posted show in getItemCount.
        ShadowLooper.idleMainLooper();
        return list;
    }

    private static void tapInRow(Fragment page, int row, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // makes this throw. title has the same limit.
        StandInServer.tap(products(page).findViewHolderForAdapterPosition(row).itemView.findViewById(id));
        ShadowLooper.idleMainLooper();
    }

    private static String title(Fragment page, int row) {
        return ((TextView) products(page).findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.productTitleTv)).getText().toString();
    }

    private static Dialog dialog() {
        // Idles first, so that a dialog shown by posted work is already the latest one.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aProductGoesOffShelfAndBackOnThroughTheForm() throws Exception {
        InFrameFragment in = onShelfPage();
        assertEquals(2, categories(in).getAdapter().getCount());
        assertEquals("Orange juice", title(in, 0));
        in.setEditState(true);
        // Taking Orange juice off the shelf leaves Cola 330ml alone on the page.
        tapInRow(in, 0, R.id.productLineTv);
        waitFor(() -> products(in).getAdapter().getItemCount() == 1);
        assertEquals("Cola 330ml", title(in, 0));

        // the off-shelf page lists it; its form puts it back on shelf
        UnFrameFragment un = page(1);
        // picking Drinks again reloads its off-shelf products
        categories(un).performItemClick(null, 0, 0);
        waitFor(() -> products(un).getAdapter().getItemCount() == 1);
        assertEquals("Orange juice", title(un, 0));
        un.setEditState(true);
        // The edit button opens AddCommodityActivity filled in with the product, marked as not on
        // the shelf and filed under Drinks.
        tapInRow(un, 0, R.id.productEditTv);
        AddCommodityActivity form = next(catalogue, AddCommodityActivity.class);
        EditText name = (EditText) form.findViewById(R.id.commodityNameTv);
        waitFor(() -> "Orange juice".equals(name.getText().toString()));
        assertTrue(((RadioButton) form.findViewById(R.id.noRb)).isChecked());
        assertEquals("Drinks", ((TextView) form.findViewById(R.id.zizhuMenuTv)).getText().toString());
        // Choosing yes and submitting puts the product back: the off-shelf page empties and the
        // on-shelf page has two products again.
        StandInServer.tap(form.findViewById(R.id.yesRb));
        StandInServer.tap(form.findViewById(R.id.nextTv));
        waitFor(form::isFinishing);
        waitFor(() -> products(un).getAdapter().getItemCount() == 0 && products(in).getAdapter().getItemCount() == 2);

        // the off-shelf page deletes through its confirm dialog too
        page(0);
        // Takes Orange juice off the shelf again, so that the off-shelf page has a product to
        // delete.
        tapInRow(in, 0, R.id.productLineTv);
        waitFor(() -> products(in).getAdapter().getItemCount() == 1);
        page(1);
        categories(un).performItemClick(null, 0, 0);
        waitFor(() -> products(un).getAdapter().getItemCount() == 1);
        tapInRow(un, 0, R.id.productDelTv);
        StandInServer.tap(dialog().findViewById(R.id.confirmTv));
        waitFor(() -> products(un).getAdapter().getItemCount() == 0);
    }

    @Test
    public void productsAndCategoriesAreDeletedOrMoved() throws Exception {
        InFrameFragment in = onShelfPage();
        in.setEditState(true);
        // Deleting the first row, Orange juice, leaves Cola.
        tapInRow(in, 0, R.id.productDelTv);
        StandInServer.tap(dialog().findViewById(R.id.confirmTv));
        waitFor(() -> products(in).getAdapter().getItemCount() == 1);
        assertEquals("Cola 330ml", title(in, 0));

        // Drinks goes; its cola moves to Snacks, the one category left
        ListView categories = categories(in);
        // The delete control sits on a row built with getView, not on a laid-out child, and its
        // click opens the confirm dialog.
        categories.getAdapter().getView(0, null, categories).findViewById(R.id.delV).performClick();
        Dialog confirm = dialog();
        StandInServer.tap(confirm.findViewById(R.id.removeRb));
        Spinner target = (Spinner) confirm.findViewById(R.id.categorySp);
        // One target is offered, and the last assertion shows the moved product ends up under
        // Snacks.
        assertEquals(1, target.getAdapter().getCount());
        // Calls the Spinner's listener directly with position 0, as a real selection would.
        shadowOf(target).getItemSelectedListener().onItemSelected(target, null, 0, 0);
        StandInServer.tap(confirm.findViewById(R.id.confirmTv));
        waitFor(() -> categories.getAdapter().getCount() == 1);
        // Two products under Snacks: its own Potato chips and the moved Cola.
        waitFor(() -> products(in).getAdapter().getItemCount() == 2);
        assertEquals("Snacks", ((CategoryBean) categories.getAdapter().getItem(0)).getName());
    }

    @Test
    public void aCategoryDeletedWithItsProductsMovesNoneOfThem() throws Exception {
        InFrameFragment in = onShelfPage();
        in.setEditState(true);
        ListView categories = categories(in);
        categories.getAdapter().getView(0, null, categories).findViewById(R.id.delV).performClick();
        Dialog confirm = dialog();
        StandInServer.tap(confirm.findViewById(R.id.delallRb));
        // the target list still answers a touch while "delete all" is chosen
        Spinner target = (Spinner) confirm.findViewById(R.id.categorySp);
        shadowOf(target).getItemSelectedListener().onItemSelected(target, null, 0, 0);
        StandInServer.tap(confirm.findViewById(R.id.confirmTv));
        waitFor(() -> categories.getAdapter().getCount() == 1);
        // Drinks and both of its products are gone, while Snacks keeps Potato chips.
        waitFor(() -> products(in).getAdapter().getItemCount() == 1);

        // the last one goes too: a new product's form then presets no deleted category
        categories.getAdapter().getView(0, null, categories).findViewById(R.id.delV).performClick();
        // The only category left is deleted by confirming at once, without choosing an option.
        StandInServer.tap(dialog().findViewById(R.id.confirmTv));
        waitFor(() -> categories.getAdapter().getCount() == 0);
        waitFor(() -> products(in).getAdapter().getItemCount() == 0);
        StandInServer.tap(in.getView().findViewById(R.id.addCommodityTv));
        AddCommodityGuideActivity guide = next(in.getActivity(), AddCommodityGuideActivity.class);
        StandInServer.tap(guide.findViewById(R.id.nextTv));
        // the form runs its whole life, so it takes no events of later tests
        ActivityController<AddCommodityActivity> form = Robolectric.buildActivity(AddCommodityActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup();
        // The category field is empty rather than showing the deleted Drinks.
        assertEquals("", ((TextView) form.get().findViewById(R.id.zizhuMenuTv)).getText().toString());
        form.pause().stop().destroy();
    }

    @Test
    public void aCategoryIsAddedButNotWithoutAName() throws Exception {
        InFrameFragment in = onShelfPage();
        ListView categories = categories(in);
        StandInServer.tap(in.getView().findViewById(R.id.addOneMenuTv));
        Dialog add = dialog();
        StandInServer.tap(add.findViewById(R.id.confirmTv));
        // Confirming with the name left empty closes the dialog and adds nothing.
        assertFalse(add.isShowing());
        ShadowLooper.idleMainLooper();
        assertEquals(2, categories.getAdapter().getCount());

        StandInServer.tap(in.getView().findViewById(R.id.addOneMenuTv));
        ((EditText) dialog().findViewById(R.id.menuEt)).setText("Fruit");
        StandInServer.tap(dialog().findViewById(R.id.confirmTv));
        waitFor(() -> categories.getAdapter().getCount() == 3);
        // The new category is added at the end, at index 2.
        assertEquals("Fruit", ((CategoryBean) categories.getAdapter().getItem(2)).getName());

        StandInServer.tap(in.getView().findViewById(R.id.addOneMenuTv));
        ((EditText) dialog().findViewById(R.id.menuEt)).setText("Fruit");
        StandInServer.tap(dialog().findViewById(R.id.confirmTv));
        // A second Fruit is refused with a toast instead of being added.
        waitFor(() -> "分类已存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aProductIsAddedThroughTheGuideWithAScannedBarcodeAndAPicture() throws Exception {
        InFrameFragment in = onShelfPage();
        StandInServer.tap(in.getView().findViewById(R.id.addCommodityTv));
        AddCommodityGuideActivity guide = next(in.getActivity(), AddCommodityGuideActivity.class);
        StandInServer.tap(guide.findViewById(R.id.nextTv));
        AddCommodityActivity form = next(guide, AddCommodityActivity.class);
        // Opening the form finishes the guide.
        assertTrue(guide.isFinishing());
        assertEquals("Drinks", ((TextView) form.findViewById(R.id.zizhuMenuTv)).getText().toString());

        // another category of the channel, from the shop's list
        ((CheckBox) form.findViewById(R.id.zizhuCb)).setChecked(true);
        StandInServer.tap(form.findViewById(R.id.zizhuMenuTv));
        ListView choices = (ListView) dialog().findViewById(R.id.listView);
        waitFor(() -> choices.getAdapter().getCount() == 2);
        // With the channel box checked, the category comes from a dialog with the shop's two
        // categories, and index 1 is Snacks.
        choices.performItemClick(null, 1, 1);
        assertEquals("Snacks", ((TextView) form.findViewById(R.id.zizhuMenuTv)).getText().toString());

        StandInServer.tap(form.findViewById(R.id.saomaBtn));
        // the scanner runs its whole life, so it leaves AppManager's stack as it closes
        ActivityController<NewScanningActivity> scanner = Robolectric.buildActivity(NewScanningActivity.class,
                shadowOf(form).getNextStartedActivity()).setup();
        NewScanningActivity scanning = scanner.get();
        // The scanner is shown an EAN-13 code. The test then expects it to finish, and expects the
        // code to reach the form's barcode field.
        showToCamera(scanning, "6920000000012", BarcodeFormat.EAN_13);
        waitFor(scanning::isFinishing);
        scanner.pause().stop().destroy();
        // The scanner's result is handed back by hand, after the scanner is destroyed.
        shadowOf(form).receiveResult(scanning.getIntent(), shadowOf(scanning).getResultCode(),
                shadowOf(scanning).getResultIntent());
        assertEquals("6920000000012", ((EditText) form.findViewById(R.id.tiaomaNumEt)).getText().toString());

        ((EditText) form.findViewById(R.id.commodityNameTv)).setText("Peanuts");
        ((EditText) form.findViewById(R.id.saleFeeEt)).setText("4.50");
        StandInServer.tap(form.findViewById(R.id.yesRb));
        StandInServer.tap(form.findViewById(R.id.nextTv));
        assertEquals("请上传商品图片", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandInServer.tap(form.findViewById(R.id.photoBtn));
        // With the storage permission granted, the photo button shows a popup whose gallery item
        // starts an activity for a result.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        StandInServer.tap(pop.getContentView().findViewById(R.id.pop_gallery));
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "peanuts.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 24 by 24 JPEG written to the app's files directory is returned as the gallery's
            // pick, with its file Uri and RESULT_OK.
            Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowLooper.idleMainLooper();
        StandInServer.tap(form.findViewById(R.id.nextTv));
        waitFor(form::isFinishing);
        // the page reloads its category (Drinks) on the form's event; then Snacks is picked
        LoadingDialog loading = ReflectionHelpers.getField(in, "ld");
        waitFor(() -> !loading.isShow());

        ListView categories = categories(in);
        categories.performItemClick(null, 1, 1);
        // Snacks now lists the new Peanuts first and Potato chips second.
        waitFor(() -> products(in).getAdapter().getItemCount() == 2 && "Peanuts".equals(title(in, 0)));
        assertEquals("Potato chips", title(in, 1));
    }
}
