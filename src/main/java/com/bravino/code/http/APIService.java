/*
 * Declares the server API as a Retrofit interface with no state of its own. A caller builds a
 * parameter map, gets an Observable from one of these methods and subscribes to it, as
 * AddDelivererActivity does with subscribeOn(Schedulers.io()) and
 * observeOn(AndroidSchedulers.mainThread()). Several endpoints share one reply class, such as
 * BaseBean, IResult, ActivityModifyEntity or ShopMangerResultEntity, so a change to such a class
 * reaches every endpoint that uses it. The comment headers group related paths, but the interface
 * does not enforce any call order.
 */
package com.bravino.code.http;

import com.bravino.code.entity.ActivityEntity;
import com.bravino.code.entity.ActivityModifyEntity;
import com.bravino.code.entity.AcquirePayEntity;
import com.bravino.code.entity.AdcountEntity;
import com.bravino.code.entity.AddIntegralEntity;
import com.bravino.code.entity.BianjiOrAddGroupResult;
import com.bravino.code.entity.BindQrcodeInfoEntity;
import com.bravino.code.entity.BindQrcodeListEntity;
import com.bravino.code.entity.ChangeHeadImgEntity;
import com.bravino.code.entity.CreditEntity;
import com.bravino.code.entity.FeedBackEntity;
import com.bravino.code.entity.GetCouponActivityChart;
import com.bravino.code.entity.GetCouponActivityReport;
import com.bravino.code.entity.GetCouponActivitysEntity;
import com.bravino.code.entity.UpdateCouponIsActive;
import com.bravino.code.entity.GetFeiLvEntity;
import com.bravino.code.entity.GetGroupListEntity;
import com.bravino.code.entity.GetMemberChargeChart;
import com.bravino.code.entity.GetMemberChargeReport;
import com.bravino.code.entity.GetMemberListEntity;
import com.bravino.code.entity.GetMyInfoDetailsEntity;
import com.bravino.code.entity.GetMyInfoEntity;
import com.bravino.code.entity.GetQrcodeInfoEntity;
import com.bravino.code.entity.GetSiteUserListEntity;
import com.bravino.code.entity.GroupingEntity;
import com.bravino.code.entity.HomeReportEntity;
import com.bravino.code.entity.IResult;
import com.bravino.code.entity.ProductDetailEntity;
import com.bravino.code.entity.IsOpenYulibaoEntity;
import com.bravino.code.mvp.new_entity.HongbaoEntity;
import com.bravino.code.mvp.new_entity.OrderDetailsBean;
import com.bravino.code.mvp.new_entity.GetsiteuserlistBean;
import com.bravino.code.mvp.new_entity.GetsiteuserroleBean;
import com.bravino.code.mvp.new_entity.UpdatesiteuserroleBean;
import com.bravino.code.mvp.new_entity.WaiSongOrderListBean;
import com.bravino.code.mvp.new_entity.DiancanHistoryBean;
import com.bravino.code.entity.JieSuanCenterEntity;
import com.bravino.code.entity.KaQuanHeXiaoEntity;
import com.bravino.code.entity.KaQuanXiangQingEntity;
import com.bravino.code.entity.LoginEntity;
import com.bravino.code.entity.MakeQrCodePayEntity;
import com.bravino.code.entity.MemberAddBalanceEntity;
import com.bravino.code.entity.MemberChargeReportEntity;
import com.bravino.code.entity.MemberGetChangeSetListEntity;
import com.bravino.code.entity.MemberConsumptionAndRechargeEntity;
import com.bravino.code.entity.MemberInfoEntity;
import com.bravino.code.entity.MemberListEntity;
import com.bravino.code.entity.MemberRechargeAndConsumeEntity;
import com.bravino.code.entity.MemberReportDetailEntity;
import com.bravino.code.entity.OpenHBEntity;
import com.bravino.code.entity.OrderGetPosOrderLEntity;
import com.bravino.code.entity.OrderGetPosReportDetailEntity;
import com.bravino.code.entity.OrderRefundMEntity;
import com.bravino.code.entity.OtherCardEntity;
import com.bravino.code.entity.PayStateEntity;
import com.bravino.code.entity.ReportDetail;
import com.bravino.code.entity.SellerNumberEntity;
import com.bravino.code.entity.ShopMangerResultEntity;
import com.bravino.code.entity.ShoppingNumberEntity;
import com.bravino.code.entity.UnBindQrcodeInfoEntity;
import com.bravino.code.mvp.new_entity.BankCardEntity;
import com.bravino.code.mvp.new_entity.BarTicketEntity;
import com.bravino.code.mvp.new_entity.BaseBean;
import com.bravino.code.mvp.new_entity.ActivityBatchqueryBean;
import com.bravino.code.mvp.new_entity.GetCategorysBean;
import com.bravino.code.mvp.new_entity.GetShopListBean;
import com.bravino.code.mvp.new_entity.ParticipationQueryBean;
import com.bravino.code.mvp.new_entity.ExtendCodeEntity;
import com.bravino.code.mvp.new_entity.GiftDetailEntity;
import com.bravino.code.mvp.new_entity.GiftReportEntity;
import com.bravino.code.mvp.new_entity.GiftReportListEntity;
import com.bravino.code.mvp.new_entity.IndirectCashEntity;
import com.bravino.code.mvp.new_entity.IndirectCashListEntity;
import com.bravino.code.mvp.new_entity.IndustryEntity;
import com.bravino.code.mvp.new_entity.InspectionRecordsBean;
import com.bravino.code.mvp.new_entity.IntegralRecordEntity;
import com.bravino.code.mvp.new_entity.IntegralToPayEntity;
import com.bravino.code.mvp.new_entity.IntegralReportEntity;
import com.bravino.code.mvp.new_entity.KouBeiHeXiaoListEntity;
import com.bravino.code.mvp.new_entity.KouBeiTicktEntity;
import com.bravino.code.mvp.new_entity.KouBeiUseEntity;
import com.bravino.code.mvp.new_entity.MemberChargeOrderEntity;
import com.bravino.code.mvp.new_entity.OrderDetailBean;
import com.bravino.code.mvp.new_entity.SendMoneyEntity;
import com.bravino.code.mvp.new_entity.ShanGouReportEntity;
import com.bravino.code.mvp.new_entity.WriteOffListEntity;
import com.bravino.code.mvp.new_entity.WriteOffReportEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit interface of the app server. Every endpoint is a form POST to the path named like the
 * method; the fields are the signed parameter map of RXRequest.getParams (login signs its own
 * map) and the JSON reply is mapped by Gson onto the response entity.
 */
public interface APIService {

    // ---- Session ----

    /** Sign in with username and password; data is the session. */
    @FormUrlEncoded
    @POST("login")
    Observable<LoginEntity> login(@FieldMap Map<String, String> params);

    // ---- Payments, orders and reports ----

    @FormUrlEncoded
    @POST("questAcquirePay")
    Observable<AcquirePayEntity> questAcquirePay(@FieldMap Map<String, String> params);

    /**
     * Gson fills the reply object from the JSON body by field name. JSON keys the entity lacks are
     * ignored, and entity fields missing from the body keep their Java defaults (null, 0, false),
     * so a changed server reply often does not fail here.
     */
    @FormUrlEncoded
    @POST("payState")
    Observable<PayStateEntity> payState(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("orderGetPosOrderL")
    Observable<OrderGetPosOrderLEntity> orderGetPosOrderL(@FieldMap Map<String, String> params);

    /**
     * Each map entry becomes one form field, written in the map's iteration order. Retrofit
     * percent-encodes keys and values itself, so callers pass raw text rather than pre-encoded
     * values.
     */
    @FormUrlEncoded
    @POST("makeQrCodePay")
    Observable<MakeQrCodePayEntity> makeQrCodePay(@FieldMap Map<String, String> params);

    /**
     * The returned Observable is cold: nothing is sent until subscribe, and each subscription
     * posts the request again. Subscribing twice, or adding a retry operator, therefore repeats a
     * refund request.
     */
    @FormUrlEncoded
    @POST("orderRefundM")
    Observable<OrderRefundMEntity> orderRefundM(@FieldMap Map<String, String> params);

    /**
     * A null key or null value in the map makes Retrofit throw IllegalArgumentException while
     * building the request. The subscriber gets that as onError, and nothing reaches the server.
     */
    @FormUrlEncoded
    @POST("orderGetPosReportDetail")
    Observable<OrderGetPosReportDetailEntity> orderGetPosReportDetail(@FieldMap Map<String, String> params);

    /**
     * On a successful response the Observable emits one parsed ReportDetail and then completes. A
     * non-2xx status, or a body that Gson cannot parse, arrives as onError instead.
     */
    @FormUrlEncoded
    @POST("posreport")
    Observable<ReportDetail> posreport(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("homeIndexReportDetail")
    Observable<HomeReportEntity> homeIndexReportDetail(@FieldMap Map<String, String> params);

    /**
     * If a JSON value's type does not fit the entity field, such as text where a number field is
     * declared, Gson fails the whole parse. The subscriber then gets onError rather than a partly
     * filled CreditEntity.
     */
    @FormUrlEncoded
    @POST("getCredit")
    Observable<CreditEntity> getCredit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getSmallRountineReport")
    Observable<ShanGouReportEntity> getSmallRountineReport(@FieldMap Map<String, String> params);

    /**
     * setBossRedirect, getIsShopBind and getGuidQRCode share BaseBean as their reply class with
     * the other BaseBean endpoints below. A field added to BaseBean for one of them appears in the
     * parsed replies of all of them.
     */
    @FormUrlEncoded
    @POST("setBossRedirect")
    Observable<BaseBean> setBossRedirect(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getIsShopBind")
    Observable<BaseBean> getIsShopBind(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getGuidQRCode")
    Observable<BaseBean> getGuidQRCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getOpenHb")
    Observable<OpenHBEntity> getOpenHb(@FieldMap Map<String, String> params);

    /**
     * checkOrder and the category and product endpoints that follow all parse into IResult.
     * getProdectDetail is the only product call with its own reply class.
     */
    @FormUrlEncoded
    @POST("checkOrder")
    Observable<IResult> checkOrder(@FieldMap Map<String, String> params);
    /**
     * These one-line declarations carry the same annotations as the spaced-out ones and behave the
     * same. Each path keeps its exact spelling, such as "getCategoetList", because that string is
     * what the server is asked for.
     */
    @FormUrlEncoded @POST("addCategory") Observable<IResult> addCategory(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getCategoetList") Observable<IResult> getCategoetList(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getProductList") Observable<IResult> getProductList(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("updateProductState") Observable<IResult> updateProductState(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("delProduct") Observable<IResult> delProduct(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("delCategory") Observable<IResult> delCategory(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("uploadProduct") Observable<IResult> uploadProduct(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("updateProduct") Observable<IResult> updateProduct(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getProdectDetail") Observable<ProductDetailEntity> getProdectDetail(@FieldMap Map<String, String> params);

    /**
     * getOrderDetail and the lower-case getorderdetail further down are separate paths with
     * separate reply classes, OrderDetailBean and OrderDetailsBean, so they are not
     * interchangeable.
     */
    @FormUrlEncoded
    @POST("getOrderDetail")
    Observable<OrderDetailBean> getOrderDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getCheckOrderList")
    Observable<InspectionRecordsBean> getCheckOrderList(@FieldMap Map<String, String> params);

    // ---- Members and points ----

    @FormUrlEncoded
    @POST("memberGetMemberInfo")
    Observable<MemberInfoEntity> memberGetMemberInfo(@FieldMap Map<String, String> params);

    /**
     * The reply class is MemberRechargeAndConsumeEntity. getMemberConsumptionAndRecharge further
     * down is a different path and parses into MemberConsumptionAndRechargeEntity.
     */
    @FormUrlEncoded
    @POST("memberToPayAndConsume")
    Observable<MemberRechargeAndConsumeEntity> memberToPayAndConsume(@FieldMap Map<String, String> params);

    /**
     * The interface adds no fields of its own, so every key the server needs must already be in
     * the map the caller passes.
     */
    @FormUrlEncoded
    @POST("memberAddBalance")
    Observable<MemberAddBalanceEntity> memberAddBalance(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("memberGetChangeSetList")
    Observable<MemberGetChangeSetListEntity> memberGetChangeSetList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getsendMoney")
    Observable<SendMoneyEntity> getsendMoney(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("memberGetReportDetail")
    Observable<MemberReportDetailEntity> memberGetReportDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getMember")
    Observable<MemberListEntity> getMember(@FieldMap Map<String, String> params);

    /**
     * getMember and GetMemberList are distinct paths, with MemberListEntity and
     * GetMemberListEntity as their reply classes.
     */
    @FormUrlEncoded
    @POST("GetMemberList")
    Observable<GetMemberListEntity> GetMemberList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("GetMemberChargeReport")
    Observable<GetMemberChargeReport> GetMemberChargeReport(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("GetMemberChargeChart")
    Observable<GetMemberChargeChart> GetMemberChargeChart(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getMemberConsumptionAndRecharge")
    Observable<MemberConsumptionAndRechargeEntity> getMemberConsumptionAndRecharge(@FieldMap Map<String, String> params);

    /**
     * GetTodayMemberChargeReport replies with MemberChargeReportEntity, not with the
     * GetMemberChargeReport class of the path above.
     */
    @FormUrlEncoded
    @POST("GetTodayMemberChargeReport")
    Observable<MemberChargeReportEntity> GetTodayMemberChargeReport(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getmemberchargeorder")
    Observable<MemberChargeOrderEntity> getmemberchargeorder(@FieldMap Map<String, String> params);

    /**
     * getIntegralRecord, getIntegralReport, getAddIntegral and getIntegralToPay each have their
     * own reply class, and none of the four shares a class with another endpoint.
     */
    @FormUrlEncoded
    @POST("getIntegralRecord")
    Observable<IntegralRecordEntity> getIntegralRecord(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getIntegralReport")
    Observable<IntegralReportEntity> getIntegralReport(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getAddIntegral")
    Observable<AddIntegralEntity> getAddIntegral(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getIntegralToPay")
    Observable<IntegralToPayEntity> getIntegralToPay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("GetCouponActivitys")
    Observable<GetCouponActivitysEntity> GetCouponActivitys(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("UpdateCouponIsActive") Observable<UpdateCouponIsActive> UpdateCouponIsActive(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("GetCouponActivityReport")
    Observable<GetCouponActivityReport> GetCouponActivityReport(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("GetCouponActivityChart")
    Observable<GetCouponActivityChart> GetCouponActivityChart(@FieldMap Map<String, String> params);

    /**
     * getActivityList and getRedPackageList both parse into ActivityEntity, so both lists come
     * back in the same structure.
     */
    @FormUrlEncoded
    @POST("getActivityList")
    Observable<ActivityEntity> getActivityList(@FieldMap Map<String, String> params);

    /**
     * addActivity, modifrActivity, changeActivityState and deleteActivity, together with
     * addhongbao and setHongbaoFailure below, all parse into ActivityModifyEntity.
     */
    @FormUrlEncoded
    @POST("addActivity")
    Observable<ActivityModifyEntity> addActivity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("modifrActivity")
    Observable<ActivityModifyEntity> modifrActivity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("changeActivityState")
    Observable<ActivityModifyEntity> changeActivityState(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("deleteActivity")
    Observable<ActivityModifyEntity> deleteActivity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getMemberState")
    Observable<BaseBean> getMemberState(@FieldMap Map<String, String> params);

    // ---- Coupons, tickets, gifts and write-off ----

    @FormUrlEncoded
    @POST("getOtherCardDetail")
    Observable<OtherCardEntity> getOtherCardDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getKaQuanXiangQingDetail")
    Observable<KaQuanXiangQingEntity> getKaQuanXiangQingDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getKaQuanHeXiao")
    Observable<KaQuanHeXiaoEntity> getKaQuanHeXiao(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getKouBeiquanDetail")
    Observable<KouBeiTicktEntity> getKouBeiquanDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("useKoubeiQuan")
    Observable<KouBeiUseEntity> useKoubeiQuan(@FieldMap Map<String, String> params);

    /**
     * getIndustryOrderList replies with BarTicketEntity and getIndystryInfo replies with
     * IndustryEntity. Both path strings are sent exactly as written.
     */
    @FormUrlEncoded
    @POST("getIndustryOrderList")
    Observable<BarTicketEntity> getIndustryOrderList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getIndystryInfo")
    Observable<IndustryEntity> getIndystryInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getKouBeiHeXiaoList")
    Observable<KouBeiHeXiaoListEntity> getKouBeiHeXiaoList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getWriteOffList")
    Observable<WriteOffListEntity> getWriteOffList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getWriteOffReport")
    Observable<WriteOffReportEntity> getWriteOffReport(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getGiftReport")
    Observable<GiftReportEntity> getGiftReport(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getgiftDetail")
    Observable<GiftDetailEntity> getgiftDetail(@FieldMap Map<String, String> params);

    /**
     * addgift, modifygiftdetail, modifyGiftState and removeMemberGift reply only with BaseBean, so
     * a caller learns the outcome from BaseBean's own fields.
     */
    @FormUrlEncoded
    @POST("addgift")
    Observable<BaseBean> addgift(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("modifygiftdetail")
    Observable<BaseBean> modifygiftdetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getGiftReportList")
    Observable<GiftReportListEntity> getGiftReportList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("modifyGiftState")
    Observable<BaseBean> modifyGiftState(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("removeMemberGift")
    Observable<BaseBean> removeMemberGift(@FieldMap Map<String, String> params);

    // ---- Shops, groups and staff ----

    @FormUrlEncoded
    @POST("getShoplist")
    Observable<ShoppingNumberEntity> getShoplist(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getShopMangerResult")
    Observable<ShopMangerResultEntity> getShopMangerResult(@FieldMap Map<String, String> params);

    /**
     * getShopMangerResult and the three delete endpoints, for shops, sellers and groups, share
     * ShopMangerResultEntity as their reply class.
     */
    @FormUrlEncoded
    @POST("getDeleteShopMangerResult")
    Observable<ShopMangerResultEntity> getDeleteShopMangerResult(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getSellerlist")
    Observable<SellerNumberEntity> getSellerlist(@FieldMap Map<String, String> params);

    /**
     * getSiteUserList and getsiteuserlist, under Settlement, differ only in letter case but are
     * separate paths with different reply classes. AddDelivererActivity uses the lower-case one.
     */
    @FormUrlEncoded
    @POST("getSiteUserList")
    Observable<GetSiteUserListEntity> getSiteUserList(@FieldMap Map<String, String> params);

    /**
     * The seller edit and the group edit share BianjiOrAddGroupResult as their reply class.
     */
    @FormUrlEncoded
    @POST("getBianjiOrAddSellerResult")
    Observable<BianjiOrAddGroupResult> getBianjiOrAddSellerResult(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getDeleteSellerResult")
    Observable<ShopMangerResultEntity> getDeleteSellerResult(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getGrouping")
    Observable<GroupingEntity> getGrouping(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getGroupList")
    Observable<GetGroupListEntity> getGroupList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getBianjiOrAddGroupResult")
    Observable<BianjiOrAddGroupResult> getBianjiOrAddGroupResult(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getDeleteGroupResult")
    Observable<ShopMangerResultEntity> getDeleteGroupResult(@FieldMap Map<String, String> params);

    // ---- Payment codes ----

    @FormUrlEncoded
    @POST("getQrcodeInfo")
    Observable<GetQrcodeInfoEntity> getQrcodeInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bindQrcodeInfo")
    Observable<BindQrcodeInfoEntity> bindQrcodeInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("unBindQrcodeInfo")
    Observable<UnBindQrcodeInfoEntity> unBindQrcodeInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("BindQrcodeInfoList")
    Observable<BindQrcodeListEntity> BindQrcodeInfoList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getextendCde")
    Observable<ExtendCodeEntity> getextendCde(@FieldMap Map<String, String> params);

    // ---- Account ----

    @FormUrlEncoded
    @POST("getMyInfo")
    Observable<GetMyInfoEntity> getMyInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getMyInfoDetails")
    Observable<GetMyInfoDetailsEntity> getMyInfoDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getChangeHeadImg")
    Observable<ChangeHeadImgEntity> getChangeHeadImg(@FieldMap Map<String, String> params);

    /**
     * The reply is only a BaseBean. The map's values travel form-encoded in the POST body, not in
     * the URL.
     */
    @FormUrlEncoded
    @POST("getModifyPwd")
    Observable<BaseBean> getModifyPwd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getFeedBack")
    Observable<FeedBackEntity> getFeedBack(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getadcount")
    Observable<AdcountEntity> getadcount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("IsOpenYulibao")
    Observable<IsOpenYulibaoEntity> IsOpenYulibao(@FieldMap Map<String, String> params);

    /**
     * getBankCards parses into com.bravino.code.entity.BankCardsEntity, a different class from the
     * mvp.new_entity.BankCardEntity used by getBankCardList, and the two paths are not
     * interchangeable.
     */
    @FormUrlEncoded
    @POST("getBankCards")
    Observable<com.bravino.code.entity.BankCardsEntity> getBankCards(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("GetDrawInfo")
    Observable<com.bravino.code.entity.GetDrawInfoEntity> GetDrawInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("AddBankCards")
    Observable<com.bravino.code.entity.AddBankCardsEntity> AddBankCards(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("SendSmsCode")
    Observable<com.bravino.code.entity.SendSmsCodeEntity> SendSmsCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("DeleteBankCards")
    Observable<com.bravino.code.entity.DeleteBankCardsEntity> DeleteBankCards(@FieldMap Map<String, String> params);

    /**
     * Like orderRefundM, withdraw posts again on every subscription, so a retry operator or a
     * second subscribe repeats it.
     */
    @FormUrlEncoded
    @POST("withdraw")
    Observable<com.bravino.code.entity.WithdrawEntity> withdraw(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("GetTransQuery")
    Observable<com.bravino.code.entity.TransQueryEntity> GetTransQuery(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("YuLiBaoPriceQuery")
    Observable<com.bravino.code.entity.YuLiBaoPriceQuery> YuLiBaoPriceQuery(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("GetFeiLv")
    Observable<GetFeiLvEntity> GetFeiLv(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getBankCardList")
    Observable<BankCardEntity> getBankCardList(@FieldMap Map<String, String> params);

    // ---- Settlement ----

    @FormUrlEncoded
    @POST("getJieSuanCenter")
    Observable<IndirectCashListEntity> getJieSuanCenter(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getindirectCash")
    Observable<IndirectCashEntity> getindirectCash(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getindrectcashInfo")
    Observable<JieSuanCenterEntity> getindrectcashInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getwaisongorderlist")
    Observable<WaiSongOrderListBean> getwaisongorderlist(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getorderdetail")
    Observable<OrderDetailsBean> getorderdetail(@FieldMap Map<String, String> params);

    /**
     * auditwaisongorder, sendwaisongorder, cancelwaisongorder and finishwaisongorder all reply
     * with BaseBean. Nothing in this interface enforces an order among them.
     */
    @FormUrlEncoded
    @POST("auditwaisongorder")
    Observable<BaseBean> auditwaisongorder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sendwaisongorder")
    Observable<BaseBean> sendwaisongorder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cancelwaisongorder")
    Observable<BaseBean> cancelwaisongorder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("finishwaisongorder")
    Observable<BaseBean> finishwaisongorder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getsiteuserlist")
    Observable<GetsiteuserlistBean> getsiteuserlist(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getsiteuserrole")
    Observable<GetsiteuserroleBean> getsiteuserrole(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("updatesiteuserrole")
    Observable<UpdatesiteuserroleBean> updatesiteuserrole(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getfoodorderlist")
    Observable<DiancanHistoryBean> getfoodorderlist(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getRedPackageList")
    Observable<ActivityEntity> getRedPackageList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gethongbaoModel")
    Observable<HongbaoEntity> gethongbaoModel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("addhongbao")
    Observable<ActivityModifyEntity> addhongbao(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("setHongbaoFailure")
    Observable<ActivityModifyEntity> setHongbaoFailure(@FieldMap Map<String, String> params);

    /**
     * ActivityCreate, ActivityModify and ActivityParticipationCancel reply with BaseBean, while
     * ActivityBatchquery and ActivityParticipationQuery have their own reply classes. These
     * capitalised paths are separate from the lower-case activity endpoints above.
     */
    @FormUrlEncoded
    @POST("ActivityCreate")
    Observable<BaseBean> ActivityCreate(@FieldMap Map<String, String> params);

    /**
     * getShop and getCategorys are distinct from getShoplist and getCategoetList above, with
     * GetShopListBean and GetCategorysBean as their reply classes.
     */
    @FormUrlEncoded
    @POST("getShop")
    Observable<GetShopListBean> getShop(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getCategorys")
    Observable<GetCategorysBean> getCategorys(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getQrCodeUrl")
    Observable<BaseBean> getQrCodeUrl(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("ActivityBatchquery")
    Observable<ActivityBatchqueryBean> ActivityBatchquery(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("ActivityModify")
    Observable<BaseBean> ActivityModify(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("ActivityParticipationQuery")
    Observable<ParticipationQueryBean> ActivityParticipationQuery(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("ActivityParticipationCancel")
    Observable<BaseBean> ActivityParticipationCancel(@FieldMap Map<String, String> params);
}
