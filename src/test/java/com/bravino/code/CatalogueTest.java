package com.bravino.code;

import static com.bravino.code.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.bravino.code.common.Constants;
import com.bravino.code.mvp.activity.ContentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * D9: the on-shelf catalogue page lists the shop's categories and their products, adds a
 * category and takes a product off shelf.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void categoriesAndProductsOnShelf() throws Exception {
        waitFor(StandInServer.logIn("13800000002", "manager123")::isFinishing);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra(Constants.KEY_FRAGMENT, Constants.SHANGOU_INFRAME).putExtra("shopId", "1");
        ContentActivity page = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        ListView categories = (ListView) page.findViewById(R.id.oneMenuListView);
        RecyclerView products = (RecyclerView) page.findViewById(R.id.proRecyclerView);
        waitFor(() -> products.getAdapter().getItemCount() == 2);
        assertEquals(2, categories.getAdapter().getCount());

        page.findViewById(R.id.addOneMenuTv).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.menuEt)).setText("Fruit");
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTv).performClick();
        waitFor(() -> categories.getAdapter().getCount() == 3);

        products.measure(0, 0);
        products.layout(0, 0, 480, 4000);
        products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.productLineTv).performClick();
        waitFor(() -> products.getAdapter().getItemCount() == 1);
    }
}
