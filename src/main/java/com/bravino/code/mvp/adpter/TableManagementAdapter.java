/*
 * Binds a list of food tables to rows. An entry whose table ID is -1 shows an alternative layout,
 * and every other entry shows a name, a number, a delete badge and a QR button. Delete mode is a
 * toggle flipped by setIsDelete. While it is on, binding fades the badge in, and tapping the badge
 * passes the row position to the registered Deletefoodtableinterface. The QR button shows a toast
 * when the entry's QR URL is blank, and otherwise opens QrCodeDialog with that URL. The adapter
 * keeps the same list it hands to CommonAdapter, so the size check sees changes the caller makes
 * to it.
 */
package com.bravino.code.mvp.adpter;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.bravino.code.R;
import com.bravino.code.mvp.new_entity.GetfoodtablelistBean;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.view.QrCodeDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TableManagementAdapter extends CommonAdapter<GetfoodtablelistBean.DataBean> {
    private List<GetfoodtablelistBean.DataBean> mDataBeanList;
    private boolean isDelete = false;
    private Context context;
    private Deletefoodtableinterface mDeletefoodtableinterface;

    public TableManagementAdapter(Context context, List<GetfoodtablelistBean.DataBean> dataBeans) {
        super(context, R.layout.item_table_management, dataBeans);
        this.mDataBeanList = dataBeans;
        this.context = context;
    }

    /**
     * Flips delete mode and returns the new value. Rows only show the change after the caller
     * triggers a rebind.
     */
    public boolean setIsDelete() {
        if (isDelete)
            isDelete = false;
        else
            isDelete = true;
        return isDelete;
    }

    public void setDeletefoodtableinterface(Deletefoodtableinterface deletefoodtableinterface) {
        this.mDeletefoodtableinterface = deletefoodtableinterface;
    }

    @Override
    protected void convert(ViewHolder holder, GetfoodtablelistBean.DataBean dataBean, int position) {

        // With exactly one entry, binding switches delete mode off and keeps the badge hidden. The
        // field stays off afterwards until setIsDelete is called again.
        if (mDataBeanList.size() == 1)
            isDelete = false;
        // A table ID of -1 swaps which of the two layouts is visible and skips the name, number
        // and badge setup.
        if (dataBean.getTableId() == -1) {
            holder.getView(R.id.rl_table_management_1).setVisibility(View.GONE);
            holder.getView(R.id.ll_table_management_2).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.rl_table_management_1).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_table_management_2).setVisibility(View.GONE);


            holder.setText(R.id.tv_table_name, dataBean.getTableName())
                    .setText(R.id.tv_table_number, dataBean.getTableNumber());

            if (isDelete) {
                holder.setVisible(R.id.iv_dot_delete, true);
                setAlphaAnimation(holder.getView(R.id.iv_dot_delete), true);
            } else
                holder.setVisible(R.id.iv_dot_delete, false);
        }
        // isDelete is checked when the badge is tapped, not when the row is bound. A listener must
        // have been registered through setDeletefoodtableinterface before a badge is tapped in
        // delete mode.
        holder.setOnClickListener(R.id.iv_dot_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDelete)
                    mDeletefoodtableinterface.deleteItem(position);
            }
        });
        holder.setOnClickListener(R.id.iv_qr_code, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // trim makes a whitespace-only URL count as missing, and the toast then says the
              // table has no QR code.
              if (dataBean.getQrcodeUrl().trim().isEmpty()){
                  ToastUtils.showToast(context,"该餐桌没有二维码");
              }else {
                  QrCodeDialog qrCodeDialog = new QrCodeDialog(context, dataBean.getQrcodeUrl());
                  qrCodeDialog.show();
              }
            }
        });
    }

    public interface Deletefoodtableinterface {
        void deleteItem(int position);
    }

    /**
     * Passing true fades the view from 0 to 1 opacity over 300 ms, and false fades from 1 to 0.
     * setFillAfter keeps the final opacity once the animation ends. Only true is passed in this
     * class.
     */
    private void setAlphaAnimation(View view, boolean alpha) {
        AlphaAnimation animation = null;
        if (alpha)
            animation = new AlphaAnimation(0.0f, 1.0f);
        else
            animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(300);
        animation.setRepeatCount(0);
        animation.setFillAfter(true);
        animation.setFillBefore(false);
        view.startAnimation(animation);
    }


}
