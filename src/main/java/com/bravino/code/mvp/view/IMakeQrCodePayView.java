package com.bravino.code.mvp.view;

import com.bravino.code.entity.MakeQrCodePayEntity;
import com.bravino.code.mvp.base.BaseView;

/**
 * View of the collection QR page (MakeQrCodePayFragment), fed by MakeQrCodePayPresenter.
 */
public interface IMakeQrCodePayView extends BaseView {

    /**
     * The order and its QR image address arrived.
     */
    void onGetMakeQrCodePay(MakeQrCodePayEntity entity);
}
