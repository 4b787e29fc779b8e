/*
 * Screen for adding money to a member's balance, using a grid of recharge packages or a typed
 * custom amount. initData takes the scanned member number and member info from the hosting
 * ContentActivity and asks the presenter for the package list, which arrives in
 * onGetMemberRechargeChangeSet. Tapping a package sets payMoney at once; typing sets it after an
 * 800 ms pause and also asks the presenter for the bonus amount. The pay button's label picks the
 * path: scan opens the 6-digit password dialog and then calls memberAddBalance, while cash first
 * shows a confirmation dialog. Confirming that dialog opens the same password dialog, which then
 * calls memberToPayAndConsume. The fields payMoney, isCashier and dialog are the state these steps
 * share.
 */
package com.bravino.code.mvp.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.entity.MemberAddBalanceEntity;
import com.bravino.code.entity.MemberGetChangeSetListEntity;
import com.bravino.code.entity.MemberInfoEntity;
import com.bravino.code.entity.MemberRechargeAndConsumeEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.ContentActivity;
import com.bravino.code.mvp.activity.MemberPayStateActivity;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.bravino.code.mvp.new_entity.SendMoneyEntity;
import com.bravino.code.mvp.new_fragment.IntegralRechargeFragment;
import com.bravino.code.mvp.new_fragment.IntegralUseFragment;
import com.bravino.code.mvp.presenter.MemberRechargeChangeSetPresenter;
import com.bravino.code.mvp.view.IMemberRechargeChangeSetView;
import com.bravino.code.util.CustomGridLayoutManager;
import com.bravino.code.util.SpaceItemDecoration;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.view.LastInputEditText;
import com.bravino.code.view.SecurityCodeView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员充值fragment
 */

public class MemberRechargeFragment extends BaseFragment<IMemberRechargeChangeSetView, MemberRechargeChangeSetPresenter> implements IMemberRechargeChangeSetView {

    public static final String TAG = "MemberRechargeFragment";

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.icon)
    CircleImageView icon;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.member_discount)
    TextView memberDiscount;
    @BindView(R.id.tv_cardno_card)
    TextView tvCardnoCard;
    @BindView(R.id.tv_card_money)
    TextView tvBalance;
    @BindView(R.id.tv_phone_card)
    TextView tvPhoneCard;
    @BindView(R.id.rb_xianjin)
    RadioButton rbXianjin;
    @BindView(R.id.rb_scan)
    RadioButton rbScan;
    @BindView(R.id.rb_payment)
    RadioGroup rbPayment;
    @BindView(R.id.invisiable_edt0)
    LinearLayout invisiableEdt0;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.edit_other)
    LastInputEditText editOther;
    @BindView(R.id.invisiable_edt1)
    RelativeLayout invisiableEdt1;
    @BindView(R.id.rv_inchargCard)
    RecyclerView rvInchargCard;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.zengsong_jine)
    TextView zengsongJine;
    /**
     * This list is replaced by the response list in onGetMemberRechargeChangeSet, and the same
     * list is passed to the adapter, so a position from an item click indexes both.
     */
    List<MemberGetChangeSetListEntity.DataBean> data = new ArrayList<>();
    MyRecycleAdpter myRecycleAdpter;

    boolean isChecked = false;
    private String scanMemberNo;
    /**
     * Stays null until the user taps a package or the debounced text runnable runs. It is the
     * amount sent by both recharge requests.
     */
    private String payMoney;

    private Dialog dialog;
    private SecurityCodeView securityCodeView;
    /**
     * The first back press starts the animated finish and consumes the event. Any later press
     * returns false, so the exit is not started twice.
     */
    private boolean hadIntercept;
    Unbinder unbinder;
    private MemberRechargeFragment memberRechargeFragment;
    private IntegralRechargeFragment integralRechargeFragment; //积分充值
    private IntegralUseFragment integralUseFragment; //积分消耗


    /**
     * Runs once the user stops typing. It sends the current custom amount to the presenter to get
     * the bonus, and it replaces payMoney with that text, even an empty one.
     */
    Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            getPresenter().getsendMoney(getContext(), editOther.getText().toString());
            payMoney = editOther.getText().toString();
        }
    };
    /**
     * Set by the pay button before the password dialog can be confirmed. The dialog's confirm
     * handler reads it to choose the cash request or the scan request.
     */
    private boolean isCashier = false;
    /**
     * Posts delayRun for the typing debounce. onDestroyView removes pending posts so the runnable
     * never reads editOther after unbinding has set it to null.
     */
    private Handler handler = new Handler();

    public static MemberRechargeFragment newInstance() {
        // Arguments are an empty Bundle; nothing is passed in through them.
        Bundle bundle = new Bundle();
        MemberRechargeFragment fragment = new MemberRechargeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MemberRechargeChangeSetPresenter createPresenter() {
        return new MemberRechargeChangeSetPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_member_recharge_new;
    }

    /**
     * The cast means this fragment must be hosted by ContentActivity, or a ClassCastException is
     * thrown. The package request is sent before the member header is filled.
     */
    @Override
    public void initData() {

        //扫描出来的会员号码
        ContentActivity contentActivity = (ContentActivity) getActivity();
        scanMemberNo = contentActivity.getScanMemberNo();

        //充值套餐列表
        getPresenter().getMemberRechargeChangeSet(getActivity());

        // The member header is filled only when tvTitle has been bound, and only when the activity
        // holds member info.
        if (tvTitle != null) {
            tvTitle.setText(getResources().getString(R.string.huiyuanchognzhi));

            MemberInfoEntity memberInfoEntity = contentActivity.getMemberInfoEntity();

            if (memberInfoEntity != null) {
                String headimg = memberInfoEntity.getData().getHeadimg();
                if (!TextUtils.isEmpty(headimg)) {
                    Glide.with(getContext()).load(headimg).into(icon);
                }

                tvMemberName.setText(memberInfoEntity.getData().getName());
                tvCardnoCard.setText(memberInfoEntity.getData().getCardno());
                tvPhoneCard.setText(memberInfoEntity.getData().getPhone());
                tvBalance.setText("￥" + memberInfoEntity.getData().getBalance());
                // Shows the level name, a space, the discount and 折. For example, level "VIP" with
                // discount 8.5 shows "VIP 8.5折".
                memberDiscount.setText(memberInfoEntity.getData().getLevelname() + " " + memberInfoEntity.getData().getDiscount() + "折");
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        if (hadIntercept) {
            return false;
        }
        finishAndAnimExit();
        hadIntercept = true;
        return true;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can release the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending callbacks are removed before unbind. Otherwise a queued delayRun could run after
        // editOther has been set to null.
        handler.removeCallbacks(delayRun);
        unbinder.unbind();
    }

    private void finishAndAnimExit() {
        // Casts the fragment's context to Activity to set the exit animation for the finish.
        finish();
        ((Activity) context).overridePendingTransition(R.anim.anim_exit, R.anim.from_left_toright);
    }

    @Override
    public void initUI() {

        //设置GridLayoutManager布局,参数为列数
        rvInchargCard.setLayoutManager(new CustomGridLayoutManager(getContext(), 3, false));
        //列表item的间隔
        rvInchargCard.addItemDecoration(new SpaceItemDecoration(30));
        myRecycleAdpter = new MyRecycleAdpter(getActivity(), data);
        rvInchargCard.setAdapter(myRecycleAdpter);

        // Choosing a package hides the custom-amount row and shows the "other" tile. It then
        // highlights the package and takes payMoney from that package's money.
        myRecycleAdpter.setOnItemClickListener(new MyRecycleAdpter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                invisiableEdt1.setVisibility(View.GONE);
                invisiableEdt0.setVisibility(View.VISIBLE);

                ChangeBackground(position);
                if (data != null) {
                    isChecked = true;
                    payMoney = data.get(position).getMoney();
                }
            }
        });

        editOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the text resets the bonus label to 0 and shows the hint. This label
                // reset comes before the debounced request.
                if (TextUtils.isEmpty(s)) {
                    zengsongJine.setText("赠送0元");
                    tvHint.setVisibility(View.VISIBLE);
                } else {
                    tvHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each edit cancels the pending run and schedules a new one. Typing "1", "10",
                // "100" quickly sends only one request, for "100", 800 ms after the last key.
                // delayRun is never null, so the removal always happens.
                if (delayRun != null) {
                    handler.removeCallbacks(delayRun);
                }

                handler.postDelayed(delayRun, 800);
            }
        });

        //支付方式单选按钮监听
        rbPayment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Only the button text is compared later in onClick, not the tag set here.
                switch (checkedId) {
                    case R.id.rb_scan://扫一扫
                        btnPay.setText("扫一扫");

                        btnPay.setTag(1);

                        break;
                    case R.id.rb_xianjin://收现金
                        btnPay.setText("现金");

                        btnPay.setTag(2);

                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.ll_back, R.id.invisiable_edt0, R.id.btn_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_back:
                finishAndAnimExit();
                break;
            // Choosing "other" clears all package highlights and shows the custom-amount row.
            // payMoney keeps any earlier package amount until the user types.
            case R.id.invisiable_edt0:

                //点击其他,清除背景颜色
                myRecycleAdpter.setOthers();

                invisiableEdt0.setVisibility(View.GONE);
                invisiableEdt1.setVisibility(View.VISIBLE);

                editOther.setFocusable(true);

                break;
            case R.id.btn_pay:
                // An empty string from cleared text passes this null check. The empty-amount check
                // in both request methods stops it instead.
                if (payMoney == null) {
                    ToastUtils.showToast(getActivity(), "请选择套餐或输入金额");
                    break;
                }

                // On scan, isCashier is cleared before the password dialog opens. On cash, it is
                // set after the confirmation dialog is shown, which still comes before any
                // password can be confirmed.
                if (btnPay.getText().equals("扫一扫")) {
                    isCashier = false;

                    toDialogActivity();
                }

                if (btnPay.getText().equals("现金")) {
                    toPointOutDialog();

                    isCashier = true;
                }

                break;
        }
    }

    //点击充值
    private void toMemberAddBalance(String memberNo, String password) {

        // Returns without any message when the amount or the member number is empty.
        if (TextUtils.isEmpty(payMoney)) {
            return;
        }

        if (TextUtils.isEmpty(memberNo)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("scanMemberNo", memberNo);
        params.put("payMoney", payMoney);
        params.put("operatePass", password);

        // The request runs on the io scheduler and its result is handled on the main thread, so
        // the toasts and activity starts below touch the UI safely.
        APIRetrofit.getAPIService().memberAddBalance(RXRequest.getParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MemberAddBalanceEntity>() {
                    @Override
                    public void accept(MemberAddBalanceEntity entity) throws Exception {
                        // When Tools.isAvailable reports true for the response, nothing further
                        // happens.
                        if (Tools.isAvailable(entity)) {
                            return;
                        }

                        // On success, opens the scanning screen in member QR-collection mode with
                        // the amount and the new order id, and closes this screen.
                        if (entity.getSuccess() == 1) {
                            Intent intent = new Intent(context, NewScanningActivity.class);
                            intent.putExtra("qrcode_caputer", Constants.MEMBER_SCANCODECOLLECTION_QR);
                            intent.putExtra("realMoney", payMoney);
                            intent.putExtra("FromOrderID", entity.getData().getOrderid());
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.showToast(context, entity.getErrMsg() + "");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showToast(context, "充值失败");
                    }
                });
    }

    //显示充值密码框
    private void toDialogActivity() {

        // Both dialogs share the dialog field, so opening this one replaces any earlier reference.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tuikuan, null);
        TextView title = view.findViewById(R.id.dialogui_tv_title);
        title.setText("充值密码");

        dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The no-title feature is requested before any content is set on the dialog, which Android
        // requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();

        Display display = getActivity().getWindowManager().getDefaultDisplay();

        android.view.WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Makes the dialog as wide as the display. The attributes are applied after show() so the
        // window exists.
        layoutParams.width = display.getWidth();
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setContentView(view);
        // Keeps the soft keyboard open so the user can type the code.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        securityCodeView = view.findViewById(R.id.scv_edittext);
        TextView btnOk = view.findViewById(R.id.tv_confirm);
        TextView btnCancle = view.findViewById(R.id.tv_cancel);

        btnOk.setText("确认充值");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog closes before the code is checked, so a wrong code means tapping pay
                // again.
                dialog.dismiss();

                // Only a code of exactly 6 characters is sent. isCashier then picks the cash
                // request or the scan request.
                if (!TextUtils.isEmpty(securityCodeView.getEditContent()) && securityCodeView.getEditContent().length() == 6) {

                    if (!isCashier) {
                        toMemberAddBalance(scanMemberNo, securityCodeView.getEditContent());
                    } else {
                        toCashMoneymember(scanMemberNo, securityCodeView.getEditContent());
                    }
                } else {
                    ToastUtils.showToast(getContext(), "请输入正确的密码");
                }
            }
        });

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() releases this Dialog; the field is replaced by a new Dialog on the
                // next pay tap.
                dialog.dismiss();
            }
        });

        securityCodeView.setInputCompleteListener(new SecurityCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {

            }

            @Override
            public void deleteContent(boolean isDelete) {

            }
        });
    }

    //提示充值之前需要向用户收款
    private void toPointOutDialog() {
        // Shown only on the cash path, as a step before asking for the password.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.recharge_dialog, null);
        dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();

        Display display = getActivity().getWindowManager().getDefaultDisplay();

        android.view.WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setContentView(view);

        Button btnCancle = view.findViewById(R.id.btn_cancle_recharge);
        Button btnOk = view.findViewById(R.id.btn_ok_recharege);

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dismisses this dialog and opens the password dialog, which replaces the dialog
                // field with a new Dialog.
                dialog.dismiss();

                toDialogActivity();
            }
        });
    }

    //会员现金充值
    private void toCashMoneymember(String memberNo, String password) {
        // Same checks and parameters as toMemberAddBalance, but it calls memberToPayAndConsume.
        if (TextUtils.isEmpty(payMoney)) {
            return;
        }

        if (TextUtils.isEmpty(memberNo)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("scanMemberNo", memberNo);
        params.put("payMoney", payMoney);
        params.put("operatePass", password);

        APIRetrofit.getAPIService().memberToPayAndConsume(RXRequest.getParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MemberRechargeAndConsumeEntity>() {
                    @Override
                    public void accept(MemberRechargeAndConsumeEntity entity) throws Exception {

                        if (Tools.isAvailable(entity)) {
                            return;
                        }

                        // On success, opens the payment-state screen with tag "congzhi" and the
                        // order id, and closes this screen.
                        if (entity.getSuccess() == 1) {
                            Intent intent = new Intent(context, MemberPayStateActivity.class);
                            intent.putExtra("tag", "congzhi");
                            intent.putExtra("orderid", entity.getData().getOrderid());
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.showToast(context, entity.getErrMsg() + "");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showToast(context, "充值失败");
                    }
                });
    }

    //设置被选中充值卡片的状态
    private void ChangeBackground(int position) {

        if (myRecycleAdpter != null) {
            //设置背景颜色
            myRecycleAdpter.setBackground(position);
        }
    }

    //充值套餐列表回调
    @Override
    public void onGetMemberRechargeChangeSet(MemberGetChangeSetListEntity t) {
        // The fragment and the adapter now hold the same response list. If that list is null,
        // getItemCount makes the grid show no items.
        data = t.getData();
        myRecycleAdpter.setData(t.getData());
    }

    //获取赠送金额回调
    @Override
    public void onGetSendMoney(SendMoneyEntity t) {
        // Replaces the "赠送0元" label set when the text was empty with the amount from the
        // presenter.
        zengsongJine.setText("赠送" + t.getData() + "元");
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Selection is stored as the ischecked flag on each DataBean, not in the adapter. Each item
     * view carries its position as its tag, and the adapter, acting as click listener, passes that
     * position to the fragment's listener.
     */
    static class MyRecycleAdpter extends RecyclerView.Adapter implements View.OnClickListener {
        List<MemberGetChangeSetListEntity.DataBean> data = new ArrayList<>();
        /**
         * Holds whichever holder was created or bound last; each call overwrites it.
         */
        private ViewHolder viewHolder;

        private MyRecycleAdpter.OnItemClickListener mOnItemClickListener = null;

        private Context context;

        //define interface
        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        public MyRecycleAdpter(FragmentActivity context, List<MemberGetChangeSetListEntity.DataBean> data) {
            this.context = context;
            this.data = data;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the item is not attached here; RecyclerView attaches
            // it later.
            View view = LayoutInflater.from(context).inflate(R.layout.item_member_recharge_card, null, false);
            viewHolder = new ViewHolder(view);
            // All item views share this adapter as their click listener; onClick reads the
            // position from the view's tag.
            view.setOnClickListener(this);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            viewHolder = (ViewHolder) holder;

            //最后一项不加单位
            if (position == data.size() - 1) {
                viewHolder.tvChongzhi.setText(data.get(position).getMoney());
            } else {
                viewHolder.tvChongzhi.setText(data.get(position).getMoney() + "元");
            }

            viewHolder.tvSend.setText("送" + data.get(position).getSendmoney() + "元");

            // The position is stored as an Integer, which onClick casts back.
            viewHolder.itemView.setTag(position);

            // A null flag counts as not selected and gets the normal background and font_value
            // text colour.
            Boolean ischecked = data.get(position).getIschecked();

            if (ischecked != null && ischecked) {

                viewHolder.llcard.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_selecter));
                viewHolder.tvChongzhi.setTextColor(Color.WHITE);
                viewHolder.tvSend.setTextColor(Color.WHITE);

            } else {
                viewHolder.llcard.setBackground(context.getResources().getDrawable(R.drawable.btn_state_nomal));
                viewHolder.tvChongzhi.setTextColor(context.getResources().getColor(R.color.font_value));
                viewHolder.tvSend.setTextColor(context.getResources().getColor(R.color.font_value));
            }
        }

        @Override
        public int getItemCount() {
            // A null list gives zero items instead of an exception.
            return data != null ? data.size() : 0;
        }

        public void setData(List<MemberGetChangeSetListEntity.DataBean> data) {
            // Replaces the list reference and redraws every item.
            this.data = data;
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_chongzhi)
            TextView tvChongzhi;
            @BindView(R.id.tv_send)
            TextView tvSend;
            @BindView(R.id.ll_itme_card)
            RelativeLayout llcard;

            ViewHolder(View view) {
                super(view);
                // ButterKnife fills the three fields through the ViewHolder_ViewBinding class for
                // this holder.
                ButterKnife.bind(this, view);
            }
        }

        //item Click事件
        @Override
        public void onClick(View v) {

            if (mOnItemClickListener != null) {
                //使用getTag获取position
                mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
            }
        }

        /**
         * Clears every flag and then sets one. For position 2 of four packages the flags become
         * false, false, true, false. A position outside the list throws IndexOutOfBoundsException.
         */
        public void setBackground(int position) {

            for (MemberGetChangeSetListEntity.DataBean i : data) {
                i.setIschecked(false);
            }

            data.get(position).setIschecked(true);
            notifyDataSetChanged();
        }

        //点击自定义前
        public void setOthers() {
            // Clears every flag so that no package is highlighted after the redraw.
            for (MemberGetChangeSetListEntity.DataBean i : data) {
                i.setIschecked(false);
            }

            notifyDataSetChanged();
        }

        /**
         * item点击事件
         */
        public void setOnItemClickListener(MyRecycleAdpter.OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }
    }
}
