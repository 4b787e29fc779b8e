/*
 * Builds request parameters for a home screen's report, order-record, credit, role and
 * shop-binding calls. Each call runs on an IO thread, and its parsed result reaches
 * IHomeReportView on the Android main thread. Several methods read the logged-in user's
 * siteusertype, groupid, shouid and siteuserid from Hawk storage and pick which ids to send from
 * the user type. getIsShopBind leads into setBossRedirect when the shop is bound. Every failure
 * ends in a short toast; only getUserSiteRole also tells the view, by dismissing its loading
 * state.
 */
package com.bravino.code.mvp.presenter;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.bravino.code.App;
import com.bravino.code.entity.CreditEntity;
import com.bravino.code.entity.HomeReportEntity;
import com.bravino.code.entity.OrderGetPosOrderLEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.new_entity.BaseBean;
import com.bravino.code.mvp.new_entity.ShanGouReportEntity;
import com.bravino.code.mvp.view.IHomeReportView;
import com.bravino.code.util.JarvisToast;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class HomeReportPresenter extends BasePresenter<IHomeReportView> {

    /**
     * Dagger builds this through HomeReportPresenter_Factory, and the App is handed on to
     * BasePresenter.
     */
    @Inject
    public HomeReportPresenter(App app) {
        super(app);
    }

    /**
     * Sends the user's type plus the ids that type needs, then passes the home report to the view.
     * Example: siteusertype "2" with shouid "15" sends siteusertype=2, groupid=0, shopid=15,
     * siteuserid=0.
     */
    public void getHomeReport(Context mContext) {
        HashMap<String, String> paramsMap = new HashMap<>();
        // siteusertype must be stored in Hawk as a numeric String. A missing value or other text
        // makes the cast or parseInt throw before any request is sent.
        int siteusertype = Integer.parseInt((String) Hawk.get("siteusertype"));
        paramsMap.put("siteusertype", siteusertype + "");
        // Type 1 sends the stored groupid, shopid, siteuserid and syyid. Type 4 sends the stored
        // groupid and shopid with syyid "0" and no siteuserid key. Type 2 sends only the stored
        // shop id, with zeros for groupid and siteuserid. Type 3 sends zeros for all three, and
        // any other type sends only siteusertype.
        switch (siteusertype) {
            case 1:
                int usergroupid = Integer.parseInt((String) Hawk.get("groupid"));
                int shopid = Integer.parseInt((String) Hawk.get("shouid"));
                // siteuserid is stored as an Integer, not as a String like the other ids, so it is
                // cast and unboxed directly; a missing value fails at the unboxing.
                int syyid = (Integer) Hawk.get("siteuserid");
                paramsMap.put("groupid", usergroupid + "");
                paramsMap.put("shopid", shopid + "");
                paramsMap.put("siteuserid", syyid + "");
                // Type 1 sends the same user id under both siteuserid and syyid.
                paramsMap.put("syyid", syyid + "");
                break;
            case 2:
                int shopid1 = Integer.parseInt((String) Hawk.get("shouid"));
                paramsMap.put("groupid", "0");
                paramsMap.put("shopid", shopid1 + "");
                paramsMap.put("siteuserid", "0");
                break;
            case 3:
                paramsMap.put("groupid", "0");
                paramsMap.put("shopid", "0");
                paramsMap.put("siteuserid", "0");
                break;
            case 4:
                int usergroupid2 = Integer.parseInt((String) Hawk.get("groupid"));
                int shopid2 = Integer.parseInt((String) Hawk.get("shouid"));
                int syyid2 = (Integer) Hawk.get("siteuserid");
                paramsMap.put("groupid", usergroupid2 + "");
                paramsMap.put("shopid", shopid2 + "");
                paramsMap.put("syyid", "0");
                break;
        }
        // The map passes through RXRequest.getParams with the context. subscribeOn moves the call
        // onto Schedulers.io, and observeOn brings the result back to the main thread, where the
        // view may be touched.
        getAppComponent().getAPIService()
                .homeIndexReportDetail(RXRequest.getParams(paramsMap, mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HomeReportEntity>() {
                    @Override
                    public void accept(HomeReportEntity response) throws Exception {
                        // A response for which Tools.isAvailable returns true is dropped. Only the
                        // others reach the view, and only while it is attached.
                        if (Tools.isAvailable(response)) {
                            return;
                        } else if (isViewAttached()) {
                            getView().onGetHomeReport(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors show a short network-error toast through the caller's context.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 根据条件查询交易记录
     *
     * @param page         页数
     * @param shopids      门店id
     * @param syyids       收银员id
     * @param orderstate   订单状态
     * @param flag         条件筛选(true-筛选查询，false-默认查询)
     * @param beginDate    开始时间
     * @param endDate      结束时间
     * @param paymentmodes 支付类型
     * @param orderid      订单号
     */
    public void getOrderRecord(Context mContext, int page, String shopids, final String syyids, String orderstate,
                               Boolean flag, String beginDate, String endDate, String paymentmodes, String orderid) {

        // The caller's shop, cashier, state and pay-type filters go in first, so when flag is set
        // the user-type switch below can overwrite shopid.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("shopid", shopids);
        paramsMap.put("syyid", syyids);
        paramsMap.put("state", orderstate);
        paramsMap.put("paytype", paymentmodes);
        // flag is a Boolean and is unboxed here, so null throws. When it is true, the stored user
        // type decides groupid, shopid and siteuserid, and the caller's syyid stays as given.
        if (flag) {
            int siteusertype = Integer.parseInt((String) Hawk.get("siteusertype"));
            paramsMap.put("siteusertype", siteusertype + "");
            // Types 0 and 1 send the stored group, shop and user ids, and type 2 sends the stored
            // shop id with zeros. Type 3 sends zeros for all three, and type 4 sends the stored
            // group and shop ids with siteuserid 0. Other types keep the caller's shopid. Example:
            // flag true, type 3 and shopids "7" sends shopid "0".
            switch (siteusertype) {
                case 0:
                    int usergroupid = Integer.parseInt((String) Hawk.get("groupid"));
                    int shopid = Integer.parseInt((String) Hawk.get("shouid"));
                    int syyid = (Integer) Hawk.get("siteuserid");
                    paramsMap.put("groupid", usergroupid + "");
                    paramsMap.put("shopid", shopid + "");
                    paramsMap.put("siteuserid", syyid + "");
                    break;
                case 1:
                    int usergroupid1 = Integer.parseInt((String) Hawk.get("groupid"));
                    int shopid1 = Integer.parseInt((String) Hawk.get("shouid"));
                    int syyid1 = (Integer) Hawk.get("siteuserid");
                    paramsMap.put("groupid", usergroupid1 + "");
                    paramsMap.put("shopid", shopid1 + "");
                    paramsMap.put("siteuserid", syyid1 + "");
                    break;
                case 2:
                    int shopid2 = Integer.parseInt((String) Hawk.get("shouid"));
                    paramsMap.put("groupid", "0");
                    paramsMap.put("shopid", shopid2 + "");
                    paramsMap.put("siteuserid", "0");
                    break;
                case 3:
                    paramsMap.put("groupid", "0");
                    paramsMap.put("shopid", "0");
                    paramsMap.put("siteuserid", "0");
                    break;
                case 4:
                    int usergroupid3 = Integer.parseInt((String) Hawk.get("groupid"));
                    int shopid3 = Integer.parseInt((String) Hawk.get("shouid"));
                    int syyid3 = (Integer) Hawk.get("siteuserid");
                    paramsMap.put("groupid", usergroupid3 + "");
                    paramsMap.put("shopid", shopid3 + "");
                    paramsMap.put("siteuserid", "0");
                    break;
            }
        }
        // Paging and the date range are added after the switch, so they are sent whatever flag is.
        // Null arguments go into the HashMap as null values.
        paramsMap.put("page", page + "");
        paramsMap.put("beginDate", beginDate);
        paramsMap.put("endDate", endDate);
        paramsMap.put("orderid", orderid);

        getAppComponent().getAPIService()
                .orderGetPosOrderL(RXRequest.getParams(paramsMap, mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderGetPosOrderLEntity>() {
                    @Override
                    public void accept(OrderGetPosOrderLEntity response) throws Exception {
                        if (isViewAttached()) {
                            getView().onGetOrderRecord(response);
                        }
                        if (Tools.isAvailable(response)) {
                            return;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Calls the credit endpoint with an empty parameter map. The view opens the credit card screen
     * only when success is 1; other values and dropped responses leave it unchanged.
     */
    public void getCredit(Context mContext) {
        HashMap<String, String> paramsMap = new HashMap<>();
        getAppComponent().getAPIService()
                .getCredit(RXRequest.getParams(paramsMap, mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CreditEntity>() {
                    @Override
                    public void accept(CreditEntity creditEntity) throws Exception {
                        if (Tools.isAvailable(creditEntity)) {
                            return;
                        }
                        if (creditEntity.getSuccess() == 1) {
                            getView().goToCreditCard(creditEntity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /*
     判断角色
      */
    public void getUserSiteRole(Context mContext) {
        // showLoading is matched by dismissLoading in both onNext and onError, so the indicator
        // ends whether the call succeeds or fails.
        getView().showLoading();
        HashMap<String, String> paramsMap = new HashMap<>();
        // The cast to Object selects String.valueOf(Object), which turns a missing shop id into
        // the text "null" instead of throwing. The id is sent under the key shopId.
        paramsMap.put("shopId", "" + String.valueOf((Object) Hawk.get("shouid")));
        // This call uses the static APIRetrofit service, not the app component used by the methods
        // above.
        APIRetrofit
                .getAPIService()
                .getSmallRountineReport(RXRequest.getParams(paramsMap,mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<ShanGouReportEntity>() {
                    @Override
                    public void onNext(ShanGouReportEntity response) {
                        getView().dismissLoading();
                        if (response == null) {
                            ToastUtils.showShortToast("数据异常");
                            return;
                        }
                        // On success 1 the role data goes to the view. Otherwise the server's
                        // errMsg is shown, or a fixed no-permission message when errMsg is null or
                        // blank.
                        if (response.getSuccess() == 1) {
                            getView().setUserRole(response.getData());
                        } else {
                            if (response.getErrMsg() == null || response.getErrMsg().toString().trim().isEmpty()) {
                                ToastUtils.showShortToast("没有权限！");
                            } else {
                                ToastUtils.showShortToast(response.getErrMsg());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().dismissLoading();
                        // The toast shows the exception's own message text.
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
    }

    /**
     * 获取跳转URL
     */
    public void setBossRedirect(final Context mContext) {
        // Sends an empty parameter map, and the endpoint's data field is read as the URL string.
        HashMap<String, String> paramsMap = new HashMap<>();
        APIRetrofit
                .getAPIService()
                .setBossRedirect(RXRequest.getParams(paramsMap, mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<BaseBean>() {

                    @Override
                    public void onError(Throwable t) {
                        //调取失败
                        JarvisToast.showToast(mContext, "网络异常");
                    }

                    @Override
                    public void onNext(BaseBean response) {
                        // On success 1 the data is cast to String and set as the web view URL. Any
                        // other success value shows the same shop-binding failure toast that
                        // getIsShopBind uses.
                        if (response.getSuccess() == 1 && response != null) {
                            getView().setWebViewURL((String) response.getData());
                        } else {
                            JarvisToast.showToast(mContext, "查询店铺绑定状态失败");
                        }
                    }
                });
    }
    /**
     * 判断店铺绑定状态
     */
    public void getIsShopBind(final Context mContext) {
        // Checks the shop's binding state. Only a success of 1 with data true goes on to fetch the
        // redirect URL through setBossRedirect.
        HashMap<String, String> paramsMap = new HashMap<>();
        APIRetrofit
                .getAPIService()
                .getIsShopBind(RXRequest.getParams(paramsMap, mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<BaseBean>() {

                    @Override
                    public void onNext(BaseBean response) {
                        if (response.getSuccess()==1) {
                            // data is cast to Boolean and unboxed, so it must be a non-null
                            // Boolean when success is 1. A value of false does nothing and shows
                            // no message.
                            if ((Boolean) response.getData()){
                                setBossRedirect(mContext);
                            }
                        } else {
                            JarvisToast.showToast(mContext, "查询店铺绑定状态失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        JarvisToast.showToast(mContext, "查询店铺绑定状态失败");
                    }
                });
    }
}
