package com.bravino.code.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.bravino.code.R;

/**
 * Asks whether a delivery order has reached its customer. "Confirm" hands the order on as
 * delivered (setDeliveryRefreshList), "Not yet" just closes the dialog.
 */
public class DeliveryDialog extends Dialog {

    private DeliveryRefreshInterface mDeliveryRefreshInterface;

    public DeliveryDialog(Context context) {
        super(context, R.style.dialog);
    }

    /**
     * Implemented by the order screen: setDeliveryRefreshList marks the order delivered;
     * setOrderCancel is the screen's order cancel.
     */
    public interface DeliveryRefreshInterface {
        void setOrderCancel();

        void setDeliveryRefreshList();
    }

    public void setDeliveryRefreshInterface(DeliveryRefreshInterface deliveryRefreshInterface) {
        mDeliveryRefreshInterface = deliveryRefreshInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delivery);
        findViewById(R.id.tv_confirm_delivered).setOnClickListener(v -> {
            dismiss();
            if (mDeliveryRefreshInterface != null) {
                mDeliveryRefreshInterface.setDeliveryRefreshList();
            }
        });
        findViewById(R.id.tv_not_delivered).setOnClickListener(v -> dismiss());
    }
}
