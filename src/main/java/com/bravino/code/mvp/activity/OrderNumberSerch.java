/*
 * Lets the user look up one order by its number and open that order's detail page. onCreate binds
 * the views, registers the activity with AppManager and hides the result row. Tapping the search
 * icon checks the trimmed input and calls requestNet, which fetches page 1 for that order id off
 * the main thread. The first returned order fills the row and is kept in listBean. Tapping the row
 * passes listBean to ContentActivity through tiaomudianji and closes this screen. Pending requests
 * are held in disposables and cleared in onDestroy.
 */
package com.bravino.code.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.entity.OrderGetPosOrderLEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class OrderNumberSerch extends AppCompatActivity   {

    /**
     * Package-private so the binder in the same package can assign these views; they are all null
     * until ButterKnife.bind runs in onCreate.
     */
    ImageView btnBack;
    TextView tvTitle;
    EditText etOrderNumberserch;
    ImageView ivOrderNumberSerch;
    ImageView ivKaquanIconDetail;
    TextView tvPayJiner;
    TextView tvPayNicheng;
    TextView tvPayTime;
    TextView tvPayState;
    AutoRelativeLayout rvSingleItem;
    private Context context;
    /**
     * Set only when a search returns data; the row click reads it, and the row stays invisible
     * until a result has been shown.
     */
    private OrderGetPosOrderLEntity.DataBean.ListBean listBean;
    /**
     * Collects every request subscription so onDestroy can dispose them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_order_number_serch );
        // Must come after setContentView, because the binder looks views up in the window's decor
        // view, and before tvTitle and rvSingleItem are used below.
        ButterKnife.bind( this );
        AppManager.getAppManager( getApplicationContext() ).addActivity( this );
        tvTitle.setText( "订单号查询" );
        context = this;

        // INVISIBLE rather than GONE keeps the row's space in the layout while no result is shown.
        rvSingleItem.setVisibility( View.INVISIBLE );
        // Only changes the keyboard's action key to Done; no editor-action listener is attached,
        // so pressing it does not start a search.
        etOrderNumberserch.setImeOptions(EditorInfo.IME_ACTION_DONE );
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager( getApplicationContext() ).removeActivity( this );
        // Disposing here keeps a late response from writing into the views of a destroyed
        // activity.
        disposables.clear();
    }

    /**
     * Called by the binder's listeners for the back button, the search icon and the result row;
     * the switch handles exactly these three ids.
     */
    public void onViewClicked( View view ) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_orderNumberSerch:
                // Trimming first means input made only of spaces counts as empty and is rejected
                // with a toast.
                String orderNumber = etOrderNumberserch.getText().toString().trim();
                if (TextUtils.isEmpty( orderNumber )) {
                    ToastUtils.showToast( this, "订单号输入不能为空" );
                    return;
                } else {
                    requestNet( orderNumber );
                }
                break;
            case R.id.rv_single_item:
                //条目点击,点击跳转到详情fragment
                tiaomudianji();
                break;
        }
    }

    /**
     * Only an exact match of paystate with the paid string resource passes true; the refunded case
     * and every other value pass false, so the last two branches behave alike.
     */
    private void tiaomudianji() {
        //判断当前交易状态
        if (TextUtils.equals( listBean.getPaystate(), context.getResources().getString( R.string.text_dingdan_detail_paystate_yifukuan ) )) {

            //已付款,成功订单详情
            toOrderDetailFragment( listBean, true );

        } else if (TextUtils.equals( listBean.getPaystate(), context.getResources().getString( R.string.text_dingdan_detail_paystate_yituikuan ) )) {

            //已退款
            toOrderDetailFragment( listBean, false );

        } else {
            //其它状态
            toOrderDetailFragment( listBean, false );
        }
    }

    /**
     * ContentActivity reads these extra keys, and ORDER_RECORD_DETAIL_FRAGMENT selects the detail
     * page. The search screen then finishes, so going back from the detail skips it.
     */
    private void toOrderDetailFragment( OrderGetPosOrderLEntity.DataBean.ListBean listBean, boolean b ) {
        //去订单详情fragment页面
        Intent intent = new Intent( context, ContentActivity.class );
        Bundle bundle = new Bundle();
        // The order is passed as a Serializable extra under the key ContentActivity reads, so the
        // list bean class has to stay Serializable.
        bundle.putSerializable( "OrderGetPosOrderLEntity_Detail", listBean );
        intent.putExtras( bundle );
        // True only for the paid case chosen in tiaomudianji; false for refunded and any other
        // state.
        intent.putExtra( "is_success_orderdetail", b );
        intent.putExtra( "key_fragment", Constants.ORDER_RECORD_DETAIL_FRAGMENT );
        intent.putExtra( "tag", true );
        startActivity( intent );
        this.finish();
    }

    private void requestNet( String orderNumber ) {

        Map<String, String> map = new HashMap<>();
        // Always asks for the first page, filtered by the typed order id.
        map.put( "page", "1" );
        map.put( "orderid", orderNumber );
        // The request runs on an io thread and the callback on the main thread, which the view
        // updates below require.
        disposables.add( APIRetrofit.getAPIService().orderGetPosOrderL( RXRequest.getParams( map, this ) )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( entityL -> {
                    // When Tools.isAvailable reports true, the response is dropped without any
                    // message.
                    if (Tools.isAvailable( entityL )) return;
                    if (entityL.getSuccess() == 1) {

                        // Only the first list entry of the first data element is shown, even when
                        // more entries come back.
                        if (entityL.getData().size() > 0) {
                            rvSingleItem.setVisibility( View.VISIBLE );
                            listBean = entityL.getData().get( 0 ).getList().get( 0 );
                            //获取的信息添加进去.
                            tvPayJiner.setText( listBean.getOrdermoney() );
                            tvPayNicheng.setText( listBean.getUseraccount() );
                            // Keeps the nine characters at indices 10 through 18 of the pay time
                            // string, skipping its first ten characters.
                            tvPayTime.setText( listBean.getPaytime().substring( 10, 19 ) );
                            tvPayState.setText( listBean.getPaystate() );

                            //判断交易图标
                            String payMethod = listBean.getPaytype();
                            // The pay type is compared with localized string resources. The
                            // "other" type reuses the cash image. A type that matches no branch
                            // leaves whatever icon the view already had.
                            if (TextUtils.equals( payMethod, context.getResources().getString( R.string.text_dingdan_weixin ) )) {
                                //微信
                                ivKaquanIconDetail.setImageResource( R.drawable.img_order_wechat );
                            } else if (TextUtils.equals( payMethod, context.getResources().getString( R.string.text_dingdan_zhifubao ) )) {
                                //支付宝
                                ivKaquanIconDetail.setImageResource( R.drawable.img_order_zhifubao );
                            } else if (TextUtils.equals( payMethod, context.getResources().getString( R.string.text_dingdan_QQqianbao ) )) {
                                //QQ
                                ivKaquanIconDetail.setImageResource( R.drawable.img_order_qq );
                            } else if (TextUtils.equals( payMethod, context.getResources().getString( R.string.text_dingdan_shuaka ) )) {
                                //刷卡
                                ivKaquanIconDetail.setImageResource( R.drawable.img_order_shuaka );
                            } else if (TextUtils.equals( payMethod, context.getResources().getString( R.string.text_dingdan_xianjin ) )) {
                                //现金
                                ivKaquanIconDetail.setImageResource( R.drawable.img_order_cash );
                            } else if (TextUtils.equals( payMethod, context.getResources().getString( R.string.text_dingdan_other ) )) {
                                //其它
                                ivKaquanIconDetail.setImageResource( R.drawable.img_order_cash );
                            }

                        } else {
                            // An empty result leaves the row and listBean as the previous
                            // successful search left them.
                            ToastUtils.showToast( this, "订单不存在" );
                            return;
                        }
                    } else {
                        // Appending an empty string turns a null error message into the text null
                        // before it reaches the toast.
                        ToastUtils.showToast( this, entityL.getErrMsg() + "" );
                    }
                }, throwable -> {
                    // Every network or parsing failure ends in this one generic toast.
                    ToastUtils.showToast( this, "查询失败" );
                } ) );
    }
}
