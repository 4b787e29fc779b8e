package com.bravino.code.mvp.view;

import com.bravino.code.entity.SellerNumberEntity;
import com.bravino.code.mvp.base.BaseView;

/**
 * View of the cashier list (SellerFregmenet), fed by SellerPresenter.
 */
public interface SellerView extends BaseView {

    /**
     * A page of the cashier list arrived (success and errors are handled by the view).
     */
    void onSellerData(SellerNumberEntity sellerNumberEntity);
}
