package com.bravino.code.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravino.code.R;
import com.bravino.code.mvp.new_entity.ProductListBean;

/**
 * Magnified view of one product of an order: its picture at full dialog width with its name,
 * unit price and quantity below. Set the product with {@link #setData} before show(); a tap
 * anywhere on it closes it.
 */
public class ProductDialog extends Dialog {

    private final ImageView mPic;
    private final TextView mTitle;
    private final TextView mPrice;
    private final TextView mAmount;

    public ProductDialog(Context context) {
        super(context, R.style.widget_Dialog);
        setContentView(R.layout.widget_product_dialog);
        mPic = (ImageView) findViewById(R.id.widget_product_pic);
        mTitle = (TextView) findViewById(R.id.widget_product_title);
        mPrice = (TextView) findViewById(R.id.widget_product_price);
        mAmount = (TextView) findViewById(R.id.widget_product_amount);
        findViewById(R.id.widget_product_root).setOnClickListener(v -> dismiss());
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Shows the given product: picture, name, "￥price" and "x amount".
     */
    public void setData(ProductListBean product) {
        Glide.with(getContext()).load(product.getPic()).into(mPic);
        mTitle.setText(product.getTitle());
        mPrice.setText("￥" + product.getPrice());
        mAmount.setText("x" + product.getSalesAmount());
    }
}
