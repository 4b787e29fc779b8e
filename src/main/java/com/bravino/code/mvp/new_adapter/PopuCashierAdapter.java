package com.bravino.code.mvp.new_adapter;

import android.content.Context;

/**
 * Shop list of the full-screen shop picker in CashierPopu (cashier management filter): the same
 * list as StorePopu's shop picker, paged through getShoplist.
 */
public class PopuCashierAdapter extends PopuStoreListAdapter {

    public PopuCashierAdapter(Context context, Callback callback) {
        super(context, callback);
    }
}
