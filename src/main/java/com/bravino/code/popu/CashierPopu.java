/*
 * Shows a full-screen picker popup whose content depends on CashierManagerActivity.pos, read once
 * at construction. When pos is 0, it pages through the server's shop list in a refreshable
 * ListView and prepends an entry with ID 0 to the first page; a row click stores the chosen
 * DataBean. Otherwise, it lists cashier roles built locally from the Hawk value siteusertype, and
 * a click stores the role id and title. Either click dismisses the popup, after which the caller
 * reads getBean or getTypeId and getTypeName; the mode not used leaves its result null.
 */
package com.bravino.code.popu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.bravino.code.R;
import com.bravino.code.entity.ShoppingNumberEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.new_activity.CashierManagerActivity;
import com.bravino.code.mvp.new_adapter.CashierTypeAdapter;
import com.bravino.code.mvp.new_adapter.PopuCashierAdapter;
import com.bravino.code.mvp.new_entity.CashierTypeEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CashierPopu extends PopupWindow {
    public static final String TAG = "CashierPopu";
    public static int index, type_index;
    private SmartRefreshLayout refreshLayout;
    private ListView lvPopuStore;
    private PopuCashierAdapter listAdapter;
    /**
     * typeId and typeName stay null until a role row is clicked; userType is the Hawk siteusertype
     * read in the constructor.
     */
    private String typeId, typeName, userType;
    private Context context;
    private List<CashierTypeEntity> entityList;
    private CashierTypeAdapter typeAdapter;
    private RelativeLayout layout;
    /**
     * Set only by a shop row click or setBean; otherwise it stays null after the popup closes.
     */
    private ShoppingNumberEntity.DataBean bean;
    //page index of the shop list
    private int pager = 1;
    /**
     * Holds the last page received; on page 1 it also holds the inserted ID 0 entry at index 0.
     */
    private List<ShoppingNumberEntity.DataBean> dataBeans;

    public CashierPopu(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popu_store, null);
        lvPopuStore = view.findViewById(R.id.lv_popu_store);
        layout = view.findViewById(R.id.rl_popu_store);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        userType = (String) Hawk.get("siteusertype");

        // The mode is fixed here, so a popup built while pos was 0 keeps the shop list even if pos
        // changes later.
        if (CashierManagerActivity.pos == 0) {
            getShopList("1");
            refreshLayout.setEnableAutoLoadmore(true);
            refreshLayout.setOnRefreshListener((RefreshLayout refresh) -> {
                // Pull-to-refresh waits 2000 ms, resets to page 1 and re-enables load-more.
                // finishRefresh is called right after the request is issued, not when its reply
                // arrives.
                refresh.getLayout().postDelayed(() -> {
                    pager = 1;
                    getShopList("1");
                    refresh.finishRefresh();
                    refresh.setLoadmoreFinished(false);
                }, 2000);
            });
            refreshLayout.setOnLoadmoreListener((RefreshLayout refresh) -> {
                // Load-more also waits 2000 ms and finishes before the reply arrives; an error
                // reply steps pager back so the same page is requested next time.
                refresh.getLayout().postDelayed(() -> {
                    // The page number advances before the request and is not rolled back if that
                    // page comes back empty.
                    pager++;
                    getShopList(pager + "");
                    refresh.finishLoadmore();
                }, 2000);
            });
            // The adapter callback casts each view's tag to Integer, so a non-Integer tag throws
            // ClassCastException.
            listAdapter = new PopuCashierAdapter(context, (v) -> ((Integer) v.getTag()).intValue());
            lvPopuStore.setAdapter(listAdapter);

            lvPopuStore.setOnItemClickListener((parent, view1, position, id) -> {
                // The position indexes the adapter's rows, all pages received from getShopList.
                ShoppingNumberEntity.DataBean bean = (ShoppingNumberEntity.DataBean) listAdapter.getItem(position);
                this.bean = bean;
                dismiss();
            });
        } else {
            entityList = new ArrayList<>();
            // A siteusertype of "2" omits the last role, leaving ids 0, 1 and 4; any other value
            // adds id 2 as a fourth entry. The title and id arrays are paired by index.
            if (userType.equals("2")) {
                String[] typeTitle = {"全部角色", "收银员", "组长"};
                String[] typeTitleIndex = {"0", "1", "4"};
                for (int i = 0; i < typeTitle.length; i++) {
                    CashierTypeEntity entity = new CashierTypeEntity();
                    entity.setCashier_title(typeTitle[i]);
                    entity.setCashier_id(typeTitleIndex[i]);
                    entityList.add(entity);
                }
            } else {
                String[] typeTitle = {"全部角色", "收银员", "组长", "店长"};
                String[] typeTitleIndex = {"0", "1", "4", "2"};
                for (int i = 0; i < typeTitle.length; i++) {
                    CashierTypeEntity entity = new CashierTypeEntity();
                    entity.setCashier_title(typeTitle[i]);
                    entity.setCashier_id(typeTitleIndex[i]);
                    entityList.add(entity);
                }
            }

            typeAdapter = new CashierTypeAdapter(context, entityList, (View v) -> ((Integer) v.getTag()).intValue());
            lvPopuStore.setAdapter(typeAdapter);
            // The position maps straight into entityList because typeAdapter was built from that
            // same list.
            lvPopuStore.setOnItemClickListener((parent, view1, position, id) -> {
                typeId = entityList.get(position).getCashier_id();
                typeName = entityList.get(position).getCashier_title();
                dismiss();
            });
        }
        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        view.setOnTouchListener((View v, MotionEvent event) -> {
            int top = layout.getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < top) {
                    dismiss();
                }
            }
            return true;
        });
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public ShoppingNumberEntity.DataBean getBean() {
        return bean;
    }

    public void setBean(ShoppingNumberEntity.DataBean bean) {
        this.bean = bean;
    }

    /**
     * The page is sent as the string pageIndex. The pager field, not the index argument, decides
     * whether the reply replaces the list or is appended to it.
     */
    private void getShopList(String index) {
        HashMap params = new HashMap<>();
        params.put("pageIndex", index);
        APIRetrofit.getAPIService().getShoplist(RXRequest.getParams(params, context)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ShoppingNumberEntity entity) -> {
                    if (entity.getSuccess() == 1) {
                        if (entity.getData().size() != 0) {
                            dataBeans = entity.getData();
                            // The first page gets a synthetic entry with ID 0, inserted at
                            // position 0 into the received list itself before refresh replaces the
                            // adapter's rows; later pages are appended through loadmore. For
                            // example, page 1 with 10 shops yields 11 rows, and page 2 with 10
                            // more yields 21.
                            if (pager == 1) {
                                ShoppingNumberEntity.DataBean bean=new ShoppingNumberEntity.DataBean();
                                bean.setID(0);
                                bean.setShopName("全部门店");
                                dataBeans.add(0,bean);
                                listAdapter.refresh(dataBeans);
                            } else {
                                listAdapter.loadmore(dataBeans);
                            }
                        } else {
                            com.blankj.utilcode.utils.ToastUtils.showShortToast("没有更多数据了");
                        }
                    } else {
                        com.blankj.utilcode.utils.ToastUtils.showShortToast(entity.getErrMsg() + "");
                    }
                }, (Throwable tr) -> {
                    // On error the page counter steps back but never below 1, so the next
                    // load-more asks for the failed page again.
                    if (pager > 1) {
                        pager--;
                    }
                    com.blankj.utilcode.utils.ToastUtils.showShortToast(tr.getMessage() + "");
                });
    }

}
