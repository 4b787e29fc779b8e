/*
 * Loads one page of POS order records using the caller's filters and hands the response to the
 * view. The caller supplies shop, syyid, state, pay type, page and date range, and when
 * siteUserFilter is set, ids derived from the stored user type are added. A progress indicator is
 * shown before the request, which runs on the io scheduler with results delivered on the main
 * thread.
 */
package com.bravino.code.mvp.presenter;

import android.content.Context;
import android.widget.Toast;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.App;
import com.bravino.code.entity.OrderGetPosOrderLEntity;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.view.IOrderRecordView;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class OrderRecordPresenter extends BasePresenter<IOrderRecordView> {
    @Inject
    public OrderRecordPresenter(App app) {
        super(app);
    }

    /**
     * siteUserFilter is unboxed, so passing null throws a NullPointerException before any request
     * is made.
     */
    public void getOrderRecord(Context context
        ,int page
        ,String shopid
        ,String syyid
        ,String state
        ,Boolean siteUserFilter
        ,String beginDate, String endDate
        ,String paytype
    ){

        Map<String, Object> params = new HashMap<>();
        params.put("shopid",shopid);
        params.put("syyid",syyid);
        params.put("state", state);
        params.put("paytype", paytype);

        // With the filter on, the switch replaces the caller's shopid. Types 0, 1, 2 and 4 send
        // the shop stored under shouid, and type 3 sends 0. Any other type keeps the caller's
        // value and adds no group or site-user id.
        if (siteUserFilter){
            int siteusertype = Integer.parseInt((String) Hawk.get("siteusertype"));
            params.put("siteusertype", "" + siteusertype);

            switch (siteusertype) {
                case 0:
                    int groupid0 = Integer.parseInt((String) Hawk.get("groupid"));
                    int shopid0 = Integer.parseInt((String) Hawk.get("shouid"));
                    // siteuserid is cast from the stored object, so it must be saved as an
                    // Integer, while groupid and shouid must be numeric strings.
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
                // Type 4 still reads siteuserid but sends 0 for it.
                case 4:
                    int groupid4 = Integer.parseInt((String) Hawk.get("groupid"));
                    int shopid4 = Integer.parseInt((String) Hawk.get("shouid"));
                    int siteuserid4 = (int) Hawk.get("siteuserid");

                    params.put("groupid", "" + groupid4);
                    params.put("shopid", "" +shopid4);
                    params.put("siteuserid", "" + 0);
                    break;
            }
        }
        // Page and dates are added after the switch, so the user-type logic cannot change them.
        params.put("page", ""+page);
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);

        // Called without an attach check, so a view must be attached when getOrderRecord runs.
        getView().showProgress();
        getAppComponent().getAPIService()
                .orderGetPosOrderL(RXRequest.getParams(params,context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((OrderGetPosOrderLEntity entity) -> {

                    // The view receives every successful response, including ones that
                    // Tools.isAvailable flags, because that check comes after the callback.
                    if (isViewAttached()) {
                        getView().onGetOrderRecord(entity);
                    }
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                }, (Throwable error) -> {
                    // A failed request only shows a short toast on the given context; the view is
                    // not told.
                    Toast.makeText(context,"网络异常",Toast.LENGTH_SHORT).show();
                });
    }

}
