/*
 * Shows a user's bank cards in a RecyclerView, one masked card per row, and turns row taps into
 * actions: deleting a card through the API, opening the add-card screen from the last row, or
 * opening the set-default screen. refresh replaces the adapter's own list and redraws;
 * onBindViewHolder reads that list by position, including later inside click listeners. After a
 * successful delete it calls reflesh on the hosting BankActivity.
 */
package com.bravino.code.mvp.adpter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.entity.BankCardsEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.AddBankCardActivity;
import com.bravino.code.mvp.activity.BankActivity;
import com.bravino.code.mvp.activity.SetDefaultBankCardActivity;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BankCardAdpter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Holds whichever holder was created or bound most recently; onBindViewHolder reassigns it
     * before each use.
     */
    private ViewHolder viewHolder;
    private HeaadViewHolder heaadViewHolder;
    /**
     * Owned by the adapter: refresh copies entries in rather than keeping the caller's list.
     */
    private List<BankCardsEntity.DataBean> outdataBeen=new ArrayList<>();

    public BankCardAdpter(Context context) {
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row, including the last, uses the item_bankcard layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bankcard,parent,false);
        viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(outdataBeen.size()>0){
            viewHolder= (ViewHolder) holder;
            viewHolder.tv_bankname.setText(outdataBeen.get(position).getBankName());
            String number =  outdataBeen.get(position).getBankCardNo();
            if(TextUtils.isEmpty(number)){
                viewHolder.tv_bank_number.setText("");
            }else{
                // Keeps the last four characters, e.g. "6222021234567890" shows as "****  ****
                // ****  7890"; a non-empty number shorter than four characters makes substring
                // throw.
                String substring = number.substring(number.length() - 4);
                viewHolder.tv_bank_number.setText("****  ****  ****  "+substring);
            }

            // Backgrounds cycle by position: 0 red, 1 green, 2 blue, 3 red again.
            int i = position % 3;
            if(i==0){
                viewHolder.llbg.setBackground(context.getResources().getDrawable(R.drawable.bg_red));
            }else if(i==1){
                viewHolder.llbg.setBackground(context.getResources().getDrawable(R.drawable.bg_green));
            }else {

                viewHolder.llbg.setBackground(context.getResources().getDrawable(R.drawable.bg_blue));
            }

            // Only the last row shows the add-card button; the else branch must hide it because
            // recycled rows keep their old visibility.
            if(position==outdataBeen.size()-1){
                viewHolder.img_add_bankcard.setVisibility(View.VISIBLE);
                viewHolder.img_add_bankcard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(context,AddBankCardActivity.class);
                        context.startActivity(intent);
                    }
                });
            }else{
                viewHolder.img_add_bankcard.setVisibility(View.GONE);
            }
            viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    new AlertDialog.Builder(context)
                            .setTitle("警告")
                            .setMessage("确定删除该银行卡?")
                            .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    // position is captured at bind time, so the id is read from
                                    // whatever entry sits at that index when the user confirms.
                                    int id = outdataBeen.get(position).getId();
                                    postnetfordeletebankcard(id);
                                }
                            })
                            .setNegativeButton("取消",null)
                            .show();
                }
            });
            if(outdataBeen.get(position).isIsDefault()){

                viewHolder.defulatecard.setText("默认提现卡");
            }else {
                viewHolder.defulatecard.setText("设为提现卡");
            }
            viewHolder.defulatecard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean aDefault = outdataBeen.get(position).isIsDefault();
                    if(aDefault){
                        ToastUtils.showToast(context,"当前的银行卡是默认的银行卡");
                    }else{
                        Intent intent=new Intent(context,SetDefaultBankCardActivity.class);
                        // The cast needs DataBean to implement Serializable, otherwise it throws
                        // ClassCastException; the entry travels under the key "date".
                        intent.putExtra("date", (Serializable) outdataBeen.get(position));
                        context.startActivity(intent);
                    }
                }
            });


        }
    }
    /**
     * Sends the card id as the string parameter "Id", runs the request on an IO thread and handles
     * the reply on the main thread.
     */
    private void postnetfordeletebankcard(int id) {

        HashMap<String,String> paramsmap=new HashMap<>();
        paramsmap.put("Id",id+"");
        APIRetrofit.getAPIService().DeleteBankCards(RXRequest.getParams(paramsmap,context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // Stops without any feedback when Tools.isAvailable reports true for the
                    // reply.
                    if(Tools.isAvailable(model))
                        return;
                    // A success code of 1 casts context to BankActivity, so this adapter must be
                    // built with a BankActivity for deletes to finish; any other code toasts the
                    // server's message, shown as "null" when it is missing.
                    if(model.getSuccess()==1){

                        ((BankActivity)context).reflesh();
                    }else{
                        ToastUtils.showToast(context,model.getErrMsg()+"");
                    }
                },throwable -> {

                });
    }

    @Override
    public int getItemCount() {

        return outdataBeen.size();
    }

    /**
     * Copies list into the adapter's list and redraws all rows; a null list throws at addAll, and
     * an empty one also shows a "no more data" toast.
     */
    public void refresh(List<BankCardsEntity.DataBean> list) {
        outdataBeen.clear();
        outdataBeen.addAll(list);
        if(outdataBeen.size()==0){
            ToastUtils.showToast(context,"没有更多数据了");
        }
        notifyDataSetChanged();
    }



    /**
     * ButterKnife.bind fills these package-private fields through
     * BankCardAdpter$ViewHolder_ViewBinding.
     */
    static  class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_checked;
        TextView tv_bankname;
        ImageView img_delete;
        TextView tv_bank_number;
        ImageView img_add_bankcard;
        TextView defulatecard;
        LinearLayout llbg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    static  class HeaadViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvMoney;
        ImageView ivTogoItemPmrHeader;
        RelativeLayout topRl;
        HeaadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
