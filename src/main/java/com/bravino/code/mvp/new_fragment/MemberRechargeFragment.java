/*
 * Shows a member's recharge options and runs one of two paid flows for the member whose number the
 * host activity scanned. initData loads the options through the presenter, and
 * onGetMemberRechargeChangeSet puts at most five of them into a three-column grid. Tapping an
 * option marks it selected and copies its amount into payMoney. Each of the two buttons opens a
 * password dialog, and when the code is complete isCashier picks the flow. One flow adds the
 * amount to the balance and opens a scanning screen; the other shows a confirm dialog, then pays
 * and consumes, leading to a result screen. payMoney, scanMemberNo, isCashier, dialog and
 * securityCodeView are the state these steps share.
 */
package com.bravino.code.mvp.new_fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.utils.ToastUtils;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.entity.MemberGetChangeSetListEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.ContentActivity;
import com.bravino.code.mvp.activity.PayStateActivity;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.bravino.code.mvp.new_entity.SendMoneyEntity;
import com.bravino.code.mvp.presenter.MemberRechargeChangeSetPresenter;
import com.bravino.code.mvp.view.IMemberRechargeChangeSetView;
import com.bravino.code.util.CustomGridLayoutManager;
import com.bravino.code.util.SpaceItemDecoration;
import com.bravino.code.util.Tools;
import com.bravino.code.view.SecurityCodeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemberRechargeFragment extends BaseFragment<IMemberRechargeChangeSetView, MemberRechargeChangeSetPresenter> implements IMemberRechargeChangeSetView {

    @BindView(R.id.tv_member_youhuicongzhi)
    TextView tvMemberYouhuicongzhi;
    @BindView(R.id.rv_incharg_card)
    RecyclerView incharg_card;
    @BindView(R.id.rl_card_selecter)
    RelativeLayout rlCardSelecter;

    @BindView(R.id.tv_cal_saoma_pay_member)
    TextView tvCalSaomaPayMember;
    @BindView(R.id.tv_cal_xianjin_shoukuan_member)
    TextView tvCalXianjinShoukuanMember;

    /**
     * Set in onCreateView and released in onDestroyView; it holds the binding for the fields
     * above.
     */
    Unbinder unbinder;

    /**
     * Read from the host ContentActivity in initData and sent as scanMemberNo with both requests.
     */
    private String scanMemberNo ;
    private MyRecycleAdpter myRecycleAdpter;
    /**
     * The code entry of the most recent password dialog; toPointOutDialog's confirm button reads
     * the password from it after that dialog has been dismissed.
     */
    private SecurityCodeView securityCodeView;

    /**
     * Checked by both buttons before the password dialog opens; each item tap sets it to false.
     */
    private Boolean lastitemischecked=false;
    /**
     * Set by the last button pressed: false leads to toMemberAddBalance, true to the confirm
     * dialog and then toCashMoneymember.
     */
    private boolean isCashier = false;
    /**
     * Holds whichever dialog was created last; each dialog method replaces it.
     */
    private Dialog dialog;
    /**
     * Stays null until an option is tapped, and both requests return early while it is empty.
     */
    private String payMoney;//实付金额
    /**
     * Copied from the adapter on each item tap, so it is the same list object the adapter shows.
     */
    private List<MemberGetChangeSetListEntity.DataBean> data;


    @Override
    public void initUI() {
        // Lays options out three per row with spacing of 30. The adapter is created here, so this
        // must run before an option list arrives in onGetMemberRechargeChangeSet.
        incharg_card.setLayoutManager(new CustomGridLayoutManager(getContext(),3,false));
        incharg_card.addItemDecoration(new SpaceItemDecoration(30));
        myRecycleAdpter = new MyRecycleAdpter(getActivity());
        incharg_card.setAdapter(myRecycleAdpter);
       
        myRecycleAdpter.setOnItemClickListener(new MyRecycleAdpter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The selection is redrawn first, then payMoney is read from the list currently
                // shown. For example, tapping the second of five options sets payMoney to
                // data.get(1).getMoney().
                ChangeBacground(position);
                if (myRecycleAdpter != null) {
                    data = myRecycleAdpter.data;
                    if (data != null) {
                        lastitemischecked =false;
                        payMoney = data.get(position).getMoney();
                    }
                }
            }
        });

    }

    //在不同的子项中用不同的颜色标记选中和未选中
    private void ChangeBacground(int position) {
        if (myRecycleAdpter != null) {
            myRecycleAdpter.setBackground(position);
        }
    }

    @OnClick({R.id.tv_cal_saoma_pay_member,
            R.id.tv_cal_xianjin_shoukuan_member
    })
    public void onClick(View view) {
        // Both buttons set isCashier before opening the same password dialog, because the dialog's
        // completion handler reads it to choose the flow.
        switch (view.getId()) {
            case R.id.tv_cal_saoma_pay_member:           //充值
                isCashier = false;
                if (lastitemischecked) return;
                toDialogActivity();

                break;

            case R.id.tv_cal_xianjin_shoukuan_member:    //支付
                isCashier = true;
                if (lastitemischecked) return;
                toDialogActivity();
                break;
        }
    }

    @Override
    public void initData() {
        // The cast requires the host to be a ContentActivity; the member number read here is used
        // later by both requests.
        scanMemberNo = ((ContentActivity) getActivity()).getScanMemberNo();
        // The response arrives in onGetMemberRechargeChangeSet.
        getPresenter().getMemberRechargeChangeSet(getActivity());

    }

    @Override
    public MemberRechargeChangeSetPresenter createPresenter() {
        return new MemberRechargeChangeSetPresenter(getApp());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so this relies on that having run; unbinding nulls
        // the bound views.
        unbinder.unbind();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Failures of both requests also end up here as a short toast of the message.
        ToastUtils.showShortToast(e.getMessage());
    }

    @Override
    public void onGetMemberRechargeChangeSet(MemberGetChangeSetListEntity entity) {
        // Only success == 1 fills the list. A successful but empty list leaves the adapter showing
        // what it had before.
        if (entity.getSuccess() == 1) {
            List<MemberGetChangeSetListEntity.DataBean> data = entity.getData();
            int size = data.size();
            if (size > 0) {
                // Caps the grid at five options by copying the first five into a new list. With 8
                // options, indices 0 to 4 are shown and 5 to 7 are dropped. Every shown option
                // starts unselected.
                if (size > 5) {
                    List<MemberGetChangeSetListEntity.DataBean> list = new ArrayList<>();
                    for (int i = 0; i < 5; i++) {
                        data.get(i).setIschecked(false);
                        list.add(data.get(i));
                    }
                    myRecycleAdpter.setData(list);
                } else {
                    for (int i = 0; i < size; i++) {
                        data.get(i).setIschecked(false);
                    }
                    myRecycleAdpter.setData(data);
                }
            }
        } else {
            // The "" + turns a null message into the text null instead of failing.
            com.bravino.code.util.ToastUtils.showToast(getContext(), "" + entity.getErrMsg());
        }
    }


    /**
     * Holds the option list and its selection flags and reports taps through its own
     * OnItemClickListener. Each item view uses the adapter as its click listener and carries its
     * position as a tag.
     */
    static class MyRecycleAdpter extends RecyclerView.Adapter implements View.OnClickListener {
        private ViewHolder viewHolder;
        List<MemberGetChangeSetListEntity.DataBean> data = new ArrayList<>();
        private MemberRechargeFragment.MyRecycleAdpter.OnItemClickListener mOnItemClickListener = null;
        private Context context;
        public MyRecycleAdpter(FragmentActivity context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the item root's layout_ attributes are not applied.
            View view = LayoutInflater.from(context).inflate(R.layout.item_member_recharge_card, null, false);
            viewHolder = new MemberRechargeFragment.MyRecycleAdpter.ViewHolder(view);
            view.setOnClickListener(this);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            viewHolder = (MemberRechargeFragment.MyRecycleAdpter.ViewHolder) holder;
            // The last option's amount is shown without the 元 suffix. With five options, position
            // 4 shows the raw money value, while positions 0 to 3 get 元 appended.
            if (position == data.size() - 1) {
                viewHolder.tvChongzhi.setText(data.get(position).getMoney());

            } else {
                viewHolder.tvChongzhi.setText(data.get(position).getMoney() + "元");
            }
            viewHolder.tvSend.setText("送" +data.get(position).getSendmoney() + "元");
            // onClick reads this position back, so the tag is refreshed on every bind.
            viewHolder.itemView.setTag(position);

            // Both branches set the background and both text colors, so a recycled row never keeps
            // the colors of its previous item.
            if(data.get(position).getIschecked()) {
                viewHolder.llcard.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_selecter));
                viewHolder.tvChongzhi.setTextColor(Color.WHITE);
                viewHolder.tvSend.setTextColor(Color.WHITE);
            }else {
                viewHolder.llcard.setBackground(context.getResources().getDrawable(R.drawable.btn_state_nomal));
                viewHolder.tvChongzhi.setTextColor(context.getResources().getColor(R.color.bg_black));
                viewHolder.tvSend.setTextColor(context.getResources().getColor(R.color.font_value));
            }

        }

        @Override
        public int getItemCount() {
            return data != null ? data.size() : 0;
        }

        /**
         * Keeps the list by reference, so the fragment's data field and this adapter share the
         * same objects.
         */
        public void setData(List<MemberGetChangeSetListEntity.DataBean> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The tag is the Integer set in onBindViewHolder, unboxed here.
                mOnItemClickListener.onItemClick(v, (int) v.getTag());
            }

        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_chongzhi)
            TextView tvChongzhi;
            @BindView(R.id.tv_send)
            TextView tvSend;
            @BindView(R.id.ll_itme_card)    //选中以后
            RelativeLayout llcard;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public void setBackground(int position) {
            // Clears every flag first so only one option stays selected, then redraws all rows.
            for (MemberGetChangeSetListEntity.DataBean dataBean : data) {
                dataBean.setIschecked(false);
            }
            data.get(position).setIschecked(true);
            notifyDataSetChanged();
        }

        /**
         * 子控件点击的事件的对外提供接口
         */
        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }
        //设置点击的事件的接口实现
        public void setOnItemClickListener(MemberRechargeFragment.MyRecycleAdpter.OnItemClickListener mOnItemClickListener) {
            this.mOnItemClickListener = mOnItemClickListener;
        }
    }

    @Override
    public void onGetSendMoney(SendMoneyEntity entity) {

    }


    /**
     * 添加先的表单。
     */
    private void toMemberAddBalance(String scanMemberNo, String pass) {
        // Without a tapped option or a member number nothing is sent; the password may still be
        // empty.
        if (TextUtils.isEmpty(payMoney)) return;
        if (TextUtils.isEmpty(scanMemberNo)) return;

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("scanMemberNo", scanMemberNo);
        map.put("payMoney", payMoney);
        map.put("operatePass", pass);

        // The request runs on an io thread, and the result is handled on the main thread, where
        // starting an activity and showing a toast are allowed.
        APIRetrofit.getAPIService()
                .memberAddBalance(RXRequest.getParams(map,context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Returns without further action when Tools.isAvailable reports true for the
                    // response.
                    if (Tools.isAvailable(entity)) return;
                    // On success, the scanning screen receives the member collection QR mode, the
                    // amount and the order id from the response.
                    if (entity.getSuccess() == 1) {
                        //传递到扫码页面。
                        Intent intent = new Intent(context, NewScanningActivity.class);
                        intent.putExtra("qrcode_caputer", Constants.MEMBER_SCANCODECOLLECTION_QR);
                        intent.putExtra("realMoney", payMoney);
                        String orderid = entity.getData().getOrderid();
                        intent.putExtra("FromOrderID", orderid);
                        startActivity(intent);
                    } else {
                        com.bravino.code.util.ToastUtils.showToast(context, entity.getErrMsg() + "");
                    }
                }, throwable -> {
                    onError(throwable);
                });
    }

    /**
     * 进行充值。
     * @param scanMemberNo
     * @param pass
     */
    private void toCashMoneymember(String scanMemberNo, String pass) {
        // Same guards and parameters as toMemberAddBalance, but sent to memberToPayAndConsume.
        if (TextUtils.isEmpty(payMoney)) return;
        if (TextUtils.isEmpty(scanMemberNo)) return;

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("scanMemberNo", scanMemberNo);
        map.put("payMoney", payMoney);
        map.put("operatePass", pass);

        APIRetrofit.getAPIService()
                .memberToPayAndConsume(RXRequest.getParams(map,context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (Tools.isAvailable(entity)) return;
                    // On success, passes the whole response, MEMBER_PAYMENT_TO_STATE and the amount
                    // to PayStateActivity, then calls finish().
                    if (entity.getSuccess() == 1) {
                        //传递到支付结果页面。
                        Intent intent = new Intent(context, PayStateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("memberInfoEntity", entity);
                        intent.putExtras(bundle);
                        intent.putExtra("goto_paystate_type",Constants.MEMBER_PAYMENT_TO_STATE);
                        intent.putExtra("realMoney", payMoney);
                        intent.putExtra("paystate", true);
                        startActivity(intent);
                        finish();
                    } else {
                        com.bravino.code.util.ToastUtils.showToast(context, entity.getErrMsg() + "");
                    }
                }, throwable -> {
                    onError(throwable);
                });
    }

    /**
     * 是否为顾客进行消费。
     */
    private void toPointOutDialog() {
        //增加自视图
        View dialogx = LayoutInflater.from(getActivity()).inflate(R.layout.recharge_dialog, null);
        // Replaces the dialog field, so the earlier password dialog is dismissed before this runs.
        // The window is made transparent and title-less, and it is stretched to screen width after
        // show.
        dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度为屏幕宽度

        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(dialogx);
        Button btn_cancle = (Button) dialogx.findViewById(R.id.btn_cancle_recharge);//添加取消按钮
        Button btn_ok = (Button) dialogx.findViewById(R.id.btn_ok_recharege);   //添加确定

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The password comes from the earlier password dialog's code view, still held in
                // securityCodeView.
                String pass = securityCodeView.getEditContent();
                toCashMoneymember(scanMemberNo, pass);
            }
        });
    }


    /**
     * dialogui的对话框弹出。
     */
    private void toDialogActivity() {


        // Builds the password dialog from the dialog_tuikuan layout and replaces its title text.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tuikuan, null);
        TextView dialogui_tv_title = (TextView) view.findViewById(R.id.dialogui_tv_title);
        dialogui_tv_title.setText("充值密码");
        dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度为屏幕宽度
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(view);
        // Keeps the soft keyboard open so the code can be typed at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Stored in the field so toPointOutDialog's confirm handler can read the code later.
        securityCodeView = (SecurityCodeView)view.findViewById(R.id.scv_edittext);
        //键盘监听
        securityCodeView.setInputCompleteListener(new SecurityCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Dismissed before the next step, because toPointOutDialog reassigns the dialog
                // field.
                dialog.dismiss();
                // 先判断是否为添加先，还是消费。
                if (isCashier) {
                    toPointOutDialog();
                } else {
                    // The recharge path needs no confirm dialog and sends the code right away.
                    toMemberAddBalance(scanMemberNo, securityCodeView.getEditContent());
                }
            }
            @Override
            public void deleteContent(boolean isDelete) {

            }
        });

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_memberrecharge;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the root view, and binding it here sets the @BindView fields and
        // the click handler on that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
