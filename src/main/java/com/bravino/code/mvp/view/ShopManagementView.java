package com.bravino.code.mvp.view;

import com.bravino.code.entity.ShoppingNumberEntity;
import com.bravino.code.mvp.base.BaseView;

/**
 * View of the shop list (ShopManagementFragmenet), fed by ShopManagementPresenter.
 */
public interface ShopManagementView extends BaseView {

    /**
     * A page of the shop list arrived (success and errors are handled by the view).
     */
    void onShopManagementViewData(ShoppingNumberEntity shoppingNumberEntity);
}
