/*
 * Requests the POS report detail for the logged-in site user and forwards a usable response to the
 * view. Both public methods build the same parameter map: a date range, the user type from Hawk
 * storage, and group, shop and site-user ids chosen by a switch on that type. They differ in the
 * date range and in the callback. The first sends the beginDate and endDate values stored in Hawk
 * and calls onOrderGetPosReportDetail, while the second sends today's range computed from the
 * calendar and calls onOrderGetPosReportDetail2. Network work runs on the io scheduler, and
 * results arrive on the main thread.
 */
package com.bravino.code.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.App;
import com.bravino.code.entity.OrderGetPosReportDetailEntity;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.view.IOrderGetPosReportDetailView;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class OrderGetPosReportDetailPresenter extends BasePresenter<IOrderGetPosReportDetailView> {

    /**
     * Start of the current day as last computed by either method; each call overwrites it.
     */
    private Date beginDate;
    /**
     * End of the current day, at 23:59:59, as last computed; it is overwritten the same way as
     * beginDate.
     */
    private Date endDate;

    @Inject
    public OrderGetPosReportDetailPresenter(App app) {
        super(app);
    }

    public void getOrderGetPosReportDetail(Context context, String shopid){

        // 当天开始时间
        Calendar calendar = Calendar.getInstance();
        // Only hour, minute and second are reset, so the milliseconds of the current time remain
        // in both dates.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // getTime returns a separate Date, so capturing it here keeps the start of day even though
        // the same Calendar is moved to 23:59:59 next.
        beginDate = calendar.getTime();
        // 当天结束时间
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        endDate = calendar.getTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Map<String, Object> params = new HashMap<>();
        // Here the range comes from the values saved in Hawk under beginDate and endDate, not from
        // the dates just computed.
        params.put("beginDate", Hawk.get("beginDate"));
        params.put("endDate", Hawk.get("endDate"));

        // The user type is stored as a string, so a missing or non-numeric value makes parseInt
        // throw before any request is sent.
        int siteusertype = Integer.parseInt((String) Hawk.get("siteusertype"));
        params.put("siteusertype", "" + siteusertype);

        // Example: type 2 with shouid stored as "15" sends groupid "0", shopid "15" and siteuserid
        // "0". Type 3 sends zeros for all three, and a type not listed adds no ids at all.
        switch (siteusertype) {
            case 0:
                // Types 0 and 1 send the same three ids. siteuserid must be stored as an Integer,
                // because it is cast rather than parsed like groupid and shouid.
                int groupid0 = Integer.parseInt((String) Hawk.get("groupid"));
                int shopid0 = Integer.parseInt((String) Hawk.get("shouid"));
                int siteuserid0 = (int) Hawk.get("siteuserid");

                params.put("groupid", "" + groupid0);
                params.put("shopid", "" +shopid0);
                params.put("siteuserid", "" + siteuserid0);
                break;
            case 1:
                int groupid1 = Integer.parseInt((String) Hawk.get("groupid"));
                int shopid1 = Integer.parseInt((String) Hawk.get("shouid"));
                int siteuserid1 = (int) Hawk.get("siteuserid");

                params.put("groupid", "" + groupid1);
                params.put("shopid", "" +shopid1);
                params.put("siteuserid", "" + siteuserid1);
                break;
            case 2:
                int shopid2 = Integer.parseInt((String) Hawk.get("shouid"));
                params.put("groupid", "" +0);
                params.put("shopid", "" +shopid2 );
                params.put("siteuserid", "" +0 );
                break;
            case 3:
                // groupid，shopid siteuserid 请传0
                params.put("groupid", "" +0);
                params.put("shopid", "" +0 );
                params.put("siteuserid", "" +0 );
                break;
            // Type 4 reads siteuserid like types 0 and 1 but always sends 0 for it.
            case 4:
                int groupid4 = Integer.parseInt((String) Hawk.get("groupid"));
                int shopid4 = Integer.parseInt((String) Hawk.get("shouid"));
                int siteuserid4 = (int) Hawk.get("siteuserid");

                params.put("groupid", "" + groupid4);
                params.put("shopid", "" +shopid4);
                params.put("siteuserid", "" + 0);
                break;
            default:
                break;
        }


        getAppComponent().getAPIService()
                .orderGetPosReportDetail(RXRequest.getParams(params,context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((OrderGetPosReportDetailEntity entity) -> {
                    // A response for which Tools.isAvailable reports true is dropped without
                    // telling the view.
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    // Logs the parameters by passing the same map through RXRequest.getParams
                    // again.
                    Log.e("response==", "paramssage" + "" + RXRequest.getParams(params, context));
                    if (isViewAttached()) {
                        getView().onOrderGetPosReportDetail(entity);

                    }
                }, (Throwable error) -> {

                });
    }
    public void getOrderGetPosReportDetail2(Context context, String shopid){

        // 当天开始时间
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        beginDate = calendar.getTime();
        // 当天结束时间
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        endDate = calendar.getTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Map<String, Object> params = new HashMap<>();
        // The pattern has no millisecond field, so a call at 14:30:12.345 sends the current date
        // with 00:00:00 as the begin time and 23:59:59 as the end time.
        params.put("beginDate", format.format(beginDate));
        params.put("endDate",format.format(endDate));

        int siteusertype = Integer.parseInt((String) Hawk.get("siteusertype"));
        params.put("siteusertype", "" + siteusertype);

        switch (siteusertype) {
            case 0:
                int groupid0 = Integer.parseInt((String) Hawk.get("groupid"));
                int shopid0 = Integer.parseInt((String) Hawk.get("shouid"));
                int siteuserid0 = (int) Hawk.get("siteuserid");

                params.put("groupid", "" + groupid0);
                params.put("shopid", "" +shopid0);
                params.put("siteuserid", "" + siteuserid0);
                break;
            case 1:
                int groupid1 = Integer.parseInt((String) Hawk.get("groupid"));
                int shopid1 = Integer.parseInt((String) Hawk.get("shouid"));
                int siteuserid1 = (int) Hawk.get("siteuserid");

                params.put("groupid", "" + groupid1);
                params.put("shopid", "" +shopid1);
                params.put("siteuserid", "" + siteuserid1);
                break;
            case 2:
                int shopid2 = Integer.parseInt((String) Hawk.get("shouid"));
                params.put("groupid", "" +0);
                params.put("shopid", "" +shopid2 );
                params.put("siteuserid", "" +0 );
                break;
            case 3:
                // groupid，shopid siteuserid 请传0
                params.put("groupid", "" +0);
                params.put("shopid", "" +0 );
                params.put("siteuserid", "" +0 );
                break;
            case 4:
                int groupid4 = Integer.parseInt((String) Hawk.get("groupid"));
                int shopid4 = Integer.parseInt((String) Hawk.get("shouid"));
                int siteuserid4 = (int) Hawk.get("siteuserid");

                params.put("groupid", "" + groupid4);
                params.put("shopid", "" +shopid4);
                params.put("siteuserid", "" + 0);
                break;
            default:
                break;
        }

        getAppComponent().getAPIService()
                .orderGetPosReportDetail(RXRequest.getParams(params,context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((OrderGetPosReportDetailEntity entity) -> {
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    Log.e("response==", "paramssage" + "" + RXRequest.getParams(params, context));
                    if (isViewAttached()) {
                        // This method's results go to onOrderGetPosReportDetail2, which keeps them
                        // apart from the first method's callback.
                        getView().onOrderGetPosReportDetail2(entity);

                    }
                }, (Throwable error) -> {

                });
    }


}
