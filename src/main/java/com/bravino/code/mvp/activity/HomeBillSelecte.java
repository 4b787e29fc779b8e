/*
 * Shows a list of shops, cashiers or fixed time ranges and returns the tapped row to the caller.
 * onCreate picks the mode from intent extras, sets the title and search hint, then either requests
 * page 1 from the server through getShoppingName or getSellerName, or fills the time labels
 * locally. Server pages are added to the activity's lists and copied into the inner adapter. The
 * adapter draws rows from intExtra and isSearch. Load-more fetches the next page, and typing
 * filters the adapter's full list into a separate search list. Pending requests are held in one
 * CompositeDisposable that onDestroy clears.
 */
package com.bravino.code.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.entity.SellerNumberEntity;
import com.bravino.code.entity.ShoppingNumberEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.view.CustomWhiteRefreshHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Picker screen for one of three list modes, chosen by an int extra: shops (int_SHOPING_NEME),
 * cashiers (int_SELLER_NEME) or time ranges (int_TIME). A row tap returns result code 4 with the
 * chosen item's ids and name as string extras.
 */
public class HomeBillSelecte extends AppCompatActivity {
    public static final String TAG = "HomeBillSelecte";
    /**
     * These view fields are filled by ButterKnife.bind in onCreate through
     * HomeBillSelecte_ViewBinding, so they stay null until that call; initUI depends on them.
     */
    ImageView btnBack;
    TextView tvTitle;
    ListView lvBillSelecte;
    SmartRefreshLayout sr;
    /**
     * Holds the tv_empty text child. It is shown when a first load returns no rows or a request
     * fails outside load-more.
     */
    View empty_view;
    EditText serchInput;

    private PublicAdpter publicAdpter;
    /**
     * Filled only by gettimeList. setTimeData then makes the adapter hold this same list object,
     * not a copy.
     */
    private List<String> timelist = new ArrayList<>();
    /**
     * Holds the mode code int_SHOPING_NEME, int_SELLER_NEME or int_TIME, or -1 when no recognised
     * extra was passed; the adapter reads it on every call.
     */
    private int intExtra = -1;//选择类型

    /**
     * 1-based page number sent as pageIndex. Only onLoadmore increases it, and onDestroy sets it
     * back to 1.
     */
    private int page = 1;
    /**
     * Taken from the "selecte_shopid" extra. Only the cashier request sends it, and when it is
     * non-empty it replaces any shopid put by the user-type switch.
     */
    private String shopid;
    /**
     * Cashier rows collected across pages. A page-1 response resets it to one "all cashiers" entry
     * with ID 0 and GroupID 0, and each later page appends to it.
     */
    private List<SellerNumberEntity.DataBean> allsellernameData0 = new ArrayList<>();
    /**
     * Shop rows collected across pages. A page-1 response resets it to one "all shops" entry with
     * ID 0 before appending.
     */
    private List<ShoppingNumberEntity.DataBean> allshopinglist = new ArrayList<>();
    private String userType;
    private TextView tvEmpty;
    /**
     * Set true by load-more and false by pull-to-refresh. When a result is empty or a request
     * fails, true keeps the current list and false shows the empty view. It starts false, so the
     * first load can show the empty view.
     */
    private boolean isLoadMore = false;
    /**
     * Set by the text watcher and read by the adapter's getCount and getView to switch between the
     * full lists and the search lists.
     */
    private Boolean isSearch = false;
    /**
     * Collects every request subscription so that onDestroy can dispose callbacks that are still
     * pending.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_bill_selecte);
        // Binding must run before initUI, because initUI uses sr and lvBillSelecte.
        ButterKnife.bind(this);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);

        // Creates the adapter before any data arrives. gettimeList, called below, depends on the
        // adapter already existing.
        initUI();

        userType = (String) Hawk.get("siteusertype");
        tvEmpty = empty_view.findViewById(R.id.tv_empty);

        Intent intent = getIntent();
        shopid = intent.getStringExtra("selecte_shopid");
        Log.e(TAG, "onCreate: " + shopid);

        // Three separate extras are checked, and the first that is not -1 wins, in the order
        // shoping, seller, bill_time. Its value becomes the mode, so the caller must pass the
        // matching Constants code as the value. For example, "shoping" set to int_SELLER_NEME
        // opens the cashier list.
        int shopping = intent.getIntExtra("shoping", -1);
        int seller = intent.getIntExtra("seller", -1);
        int time = intent.getIntExtra("bill_time", -1);

        //选择类型，决定标题和列表内容
        if (shopping != -1) {
            intExtra = shopping;
        } else if (seller != -1) {
            intExtra = seller;
        } else if (time != -1) {
            intExtra = time;
        }

        // When no extra was set, a toast is shown and the list stays empty, because getCount
        // returns 0 for -1.
        if (intExtra != -1) {
            switch (intExtra) {
                case Constants.int_SHOPING_NEME://门店列表

                    tvTitle.setText("门店列表");
                    tvTitle.setTextSize(18);
                    // page is still 1 here, so the first request asks for pageIndex 1.
                    getShoppingName(page);
                    serchInput.setHint("请输入店铺名字");
                    break;
                case Constants.int_SELLER_NEME://收银员列表

                    tvTitle.setText("收银员列表");
                    tvTitle.setTextSize(18);
                    getSellerName(page);
                    serchInput.setHint("请输入收银员名字");
                    break;
                case Constants.int_TIME://时间列表

                    tvTitle.setText("时间列表");
                    tvTitle.setTextSize(18);
                    // Time mode sets no search hint, and the text watcher never filters in this
                    // mode.
                    gettimeList();
                    break;
            }
        } else {
            ToastUtils.showToast(this, "数据传递失败");
        }

        initEvent();
    }

    private void initEvent() {
        // Finishing without setResult gives the caller the default cancelled result.
        btnBack.setOnClickListener(v -> finish());

        sr.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The flag must be set before the request, because the response handlers read it.
                // finishLoadmore stops the footer at once, before the response arrives. In time
                // mode the page number still rises, but no request is made.
                isLoadMore = true;
                page++;
                refreshLayout.finishLoadmore();

                if (intExtra == Constants.int_SELLER_NEME) {//收银员列表
                    getSellerName(page);
                } else if (intExtra == Constants.int_SHOPING_NEME) {//门店列表
                    getShoppingName(page);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh only clears the load-more flag and stops the header. It sends no
                // request and leaves page and the lists unchanged.
                isLoadMore = false;
                refreshLayout.finishRefresh();
            }
        });

        serchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is used for matching, while the emptiness check below uses the
                // raw text. Input of only spaces therefore becomes "", which String.contains
                // matches in every row, so all loaded rows are shown.
                String serch = serchInput.getText().toString().trim();

                // Any text in time mode, or an empty box in any mode, leaves search and shows the
                // full lists again.
                if (!s.toString().isEmpty() && intExtra != Constants.int_TIME) {
                    isSearch = true;
                    if (intExtra != -1) {
                        if (intExtra == Constants.int_SHOPING_NEME) {//门店列表
                            // Filters the adapter's copy of the rows, so only pages already loaded
                            // can match.
                            List<ShoppingNumberEntity.DataBean> rawdata = publicAdpter.shopingnameData;
                            List<ShoppingNumberEntity.DataBean> serchdata = new ArrayList<>();
                            for (ShoppingNumberEntity.DataBean bean : rawdata) {
                                // A case-sensitive substring match. For example, "Ma" matches
                                // "Main St" but not "main st".
                                if (bean.getShopName().contains(serch)) {
                                    serchdata.add(bean);
                                }
                            }
                            //更新数据
                            publicAdpter.refleshSerchShop(serchdata);
                        } else if (intExtra == Constants.int_SELLER_NEME) {//收银员
                            List<SellerNumberEntity.DataBean> rawdata = publicAdpter.sellernameData;
                            List<SellerNumberEntity.DataBean> serchdata = new ArrayList<>();
                            for (SellerNumberEntity.DataBean bean : rawdata) {
                                if (bean.getName().contains(serch)) {
                                    serchdata.add(bean);
                                }
                            }
                            //更新数据
                            publicAdpter.refleshSerchSeller(serchdata);
                        } else if (intExtra == Constants.int_TIME) {//时间
                            //没有搜索
                        }
                    }

                } else {
                    // The search lists keep their last results, but getCount and getView ignore
                    // them while isSearch is false.
                    isSearch = false;
                    //更新数据
                    publicAdpter.notifyDataSetChanged();
                }
            }
        });


    }

    private void initUI() {
        //设置 Header
        sr.setRefreshHeader(new CustomWhiteRefreshHeader (this));
        //设置 Footer
        sr.setRefreshFooter(new ClassicsFooter(this));

        // The adapter reads the activity's mode and flags directly, so it is created once and
        // reused for every update.
        publicAdpter = new PublicAdpter(this);
        lvBillSelecte.setAdapter(publicAdpter);
    }

    //收银员列表
    private void getSellerName(int page) {
        // Builds the form fields for the cashier request. Different user types send different
        // fields.
        HashMap<String, String> data = new HashMap<>();
        String siteusertype = (String) Hawk.get("siteusertype");
        // A stored value that is not numeric makes Integer.parseInt throw NumberFormatException
        // here, before any request is sent.
        int parseInt = Integer.parseInt(siteusertype);
        data.put("siteusertype", "" + parseInt);

        Log.e(TAG, "getSellerName: " + parseInt);
        // Type 1 sends its own siteuserid as both siteuserid and syyid. Type 2 sends groupid 0 and
        // siteuserid 0. Type 3 sends shopid 0, which a non-empty shopid extra then replaces. Type
        // 4 sends syyid 0. Any other value sends only siteusertype and pageIndex.
        switch (parseInt) {
            case 1://用户标识
                int groupid = Integer.parseInt((String) Hawk.get("groupid"));
                int shouid = Integer.parseInt((String) Hawk.get("shouid"));
                // The cast unboxes an Integer, so a siteuserid stored as another type throws
                // ClassCastException.
                int userID = (int) Hawk.get("siteuserid");

                data.put("groupid", groupid + "");
                data.put("siteuserid", userID + "");
                data.put("syyid", userID + "");
                break;
            case 2://门店标识
                int shouid2 = Integer.parseInt((String) Hawk.get("shouid"));

                data.put("groupid", "0");
                data.put("siteuserid", "0");
                break;
            case 3:
                data.put("groupid", "0");
                data.put("shopid", "0");
                break;
            case 4://管理员标识
                int groupid2 = Integer.parseInt((String) Hawk.get("groupid"));
                int managershouid = Integer.parseInt((String) Hawk.get("shouid"));
                int managersiteuserid = (int) Hawk.get("siteuserid");

                data.put("groupid", groupid2 + "");
                data.put("siteuserid", managersiteuserid + "");
                data.put("syyid", 0 + "");

                Log.e(TAG, "getSellerName: " + managershouid);

                break;
        }
        data.put("pageIndex", page + "");

        if (!TextUtils.isEmpty(shopid)) {
            data.put("shopid", shopid);
        }
        Log.e(TAG, "getSellerName: " + shopid);

        // The request runs on the io scheduler, and its result is handled on the main thread,
        // where the views can be updated.
        disposables.add(APIRetrofit.getAPIService().getSellerlist(RXRequest.getParams(data, HomeBillSelecte.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sellerNumberEntity -> {
                    if (sellerNumberEntity.getSuccess() == 1) {
                        sr.finishLoadmore();
                        if (sellerNumberEntity.getData().size() != 0) {
                            empty_view.setVisibility(View.GONE);
                            //收银员数据
                            if (sellerNumberEntity.getPageIndex() == 1) {
                                allsellernameData0.clear();
                                SellerNumberEntity.DataBean bean = new SellerNumberEntity.DataBean();
                                bean.setName("全部收银员");
                                bean.setID(0);
                                bean.setGroupID(0);
                                allsellernameData0.add(bean);
                            }
                            List<SellerNumberEntity.DataBean> lists = sellerNumberEntity.getData();
                            allsellernameData0.addAll(lists);
                            // Passes the whole list collected so far. The adapter replaces its
                            // copy, so rows never appear twice.
                            publicAdpter.setSellerData(allsellernameData0);
                        } else {
                            // An empty page during load-more only means there are no more rows, so
                            // the list stays. On a first load the empty text is set for cashiers
                            // and shown.
                            if (isLoadMore) {
                                empty_view.setVisibility(View.GONE);
                            } else {
                                tvEmpty.setText("暂无相关收银员");
                                empty_view.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A response without success only shows the server message, and the list
                        // and empty view stay as they were.
                        ToastUtils.showToast(HomeBillSelecte.this, "" + sellerNumberEntity.getErrMsg());
                    }
                }, throwable -> {
                    ToastUtils.showToast(HomeBillSelecte.this, "" + throwable.getMessage());
                    // A failure during load-more keeps the rows already shown.
                    if (!isLoadMore) {
                        empty_view.setVisibility(View.VISIBLE);
                    }
                }));
    }

    //门店列表
    public void getShoppingName(int page) {
        // Builds the shop request. Unlike the cashier request it never sends the selecte_shopid
        // extra, and each user type sets shopid from its own data.
        HashMap<String, String> data = new HashMap<>();
        data.put("pageIndex", page + "");

        String siteusertype = (String) Hawk.get("siteusertype");
        int parseInt = Integer.parseInt(siteusertype);
        data.put("siteusertype", "" + parseInt);

        switch (parseInt) {
            case 1://用户标识
                int groupid = Integer.parseInt((String) Hawk.get("groupid"));
                int shouid = Integer.parseInt((String) Hawk.get("shouid"));
                int userID = (int) Hawk.get("siteuserid");

                data.put("groupid", groupid + "");
                data.put("shopid", shouid + "");
                data.put("siteuserid", userID + "");
                break;
            case 2:
                // This local variable hides the shopid field inside this case only.
                int shopid = Integer.parseInt((String) Hawk.get("shouid"));

                data.put("groupid", "0");
                data.put("shopid", shopid + "");
                data.put("siteuserid", "0");
                break;
            // Type 3 sends zero for all three ids. Type 4 sends its stored shop id and siteuserid
            // 0.
            case 3://服务商
                data.put("groupid", "0");
                data.put("shopid", "0");
                data.put("siteuserid", "0");
                break;
            case 4://管理员标识
                int groupid2 = Integer.parseInt((String) Hawk.get("groupid"));
                int shouid3 = Integer.parseInt((String) Hawk.get("shouid"));
                int userID2 = (int) Hawk.get("siteuserid");

                data.put("groupid", groupid2 + "");
                data.put("shopid", shouid3 + "");
                data.put("siteuserid", "0");
                break;

        }

        disposables.add(APIRetrofit.getAPIService().getShoplist(RXRequest.getParams(data, HomeBillSelecte.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shoppingNumberEntity -> {
                    // When Tools.isAvailable returns true the response is ignored, and the list is
                    // updated only in the other branch.
                    if (Tools.isAvailable(shoppingNumberEntity)) {

                    } else {
                        if (shoppingNumberEntity.getSuccess() == 1) {
                            sr.finishLoadmore();
                            if (shoppingNumberEntity.getData().size() != 0) {
                                empty_view.setVisibility(View.GONE);
                                //门店数据
                                if (shoppingNumberEntity.getPageIndex() == 1) {
                                    allshopinglist.clear();
                                    ShoppingNumberEntity.DataBean bean = new ShoppingNumberEntity.DataBean();
                                    bean.setID(0);
                                    bean.setShopName("全部门店");
                                    allshopinglist.add(bean);
                                }
                                List<ShoppingNumberEntity.DataBean> lists = shoppingNumberEntity.getData();
                                allshopinglist.addAll(lists);
                                publicAdpter.setshopingData(allshopinglist);
                            } else {
                                if (isLoadMore) {
                                    empty_view.setVisibility(View.GONE);
                                } else {
                                    // No text is set here, so the empty view keeps whatever
                                    // tvEmpty already shows.
                                    empty_view.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ToastUtils.showToast(HomeBillSelecte.this, "" + shoppingNumberEntity.getErrMsg());
                        }
                    }
                }, throwable -> {
                    ToastUtils.showToast(HomeBillSelecte.this, "" + throwable.getMessage());
                    if (!isLoadMore) {
                        empty_view.setVisibility(View.VISIBLE);
                    }
                }));
    }

    //时间列表
    private void gettimeList() {
        // Five fixed labels are appended, not replaced, so this is called only once, from
        // onCreate.
        timelist.add("今日");
        timelist.add("昨日");
        timelist.add("近7日");
        timelist.add("本月");
        timelist.add("上月");

        // The adapter already exists, because initUI ran earlier in onCreate.
        if (publicAdpter != null) {
            publicAdpter.setTimeData(timelist);
        }
    }


    //更新列表的适配器
    class PublicAdpter extends BaseAdapter {
        /**
         * Full lists for each mode. Only the list that matches intExtra is ever filled.
         */
        List<ShoppingNumberEntity.DataBean> shopingnameData = new ArrayList<>();
        List<SellerNumberEntity.DataBean> sellernameData = new ArrayList<>();
        List<String> timeData = new ArrayList<>();
        /**
         * Filter results for shops and cashiers. Only one of them is filled, because the mode is
         * fixed.
         */
        List<ShoppingNumberEntity.DataBean> searchShoppingDate = new ArrayList<>();//搜索门店的数据
        List<SellerNumberEntity.DataBean> searchSellerDate = new ArrayList<>();//搜索收银员的数据
        private Context context;

        public PublicAdpter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // In search mode the row count comes from whichever search list is non-empty, checking
            // shops first. Zero matches give zero rows.
            if (isSearch) {
                if (searchShoppingDate.size() > 0) {
                    return searchShoppingDate.size();
                } else if (searchSellerDate.size() > 0) {
                    return searchSellerDate.size();
                }
                return 0;
            } else {
                if (intExtra == -1) {
                    return 0;
                }

                //门店列表
                if (intExtra == Constants.int_SHOPING_NEME) {
                    return shopingnameData.size();
                }
                //收银员
                else if (intExtra == Constants.int_SELLER_NEME) {
                    return sellernameData.size();
                }
                //时间列表
                else if (intExtra == Constants.int_TIME) {
                    return timeData.size();
                }
                //默认为0
                else {
                    return 0;
                }
            }
        }

        @Override
        public Object getItem(int position) {
            // An invalid mode returns a boxed 0 instead of a row.
            if (intExtra == -1) {
                return 0;
            }

            //门店列表
            if (intExtra == Constants.int_SHOPING_NEME) {
                return shopingnameData.get(position);
            }
            //收银员
            else if (intExtra == Constants.int_SELLER_NEME) {
                return sellernameData.get(position);
            }
            //时间列表
            else if (intExtra == Constants.int_TIME) {
                return timeData.get(position);
            }
            //默认为0
            else {
                return 0;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder viewHoder;
            // Recycles row views. A new row is inflated only when no recycled view is passed in,
            // and its Holder is kept in the tag so the text view is looked up once.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_bill_adepter_selecter, parent, false);
                viewHoder = new Holder(convertView);
                convertView.setTag(viewHoder);
            } else {
                viewHoder = (Holder) convertView.getTag();
            }

            // In search mode the text and click data come from the search lists, so position
            // indexes the filtered results, not the full list.
            if (isSearch) {
                //门店列表
                if (searchShoppingDate.size() > 0) {
                    viewHoder.tv_selecte.setText(searchShoppingDate.get(position).getShopName().toString());
                } else if (searchSellerDate.size() > 0) {
                    viewHoder.tv_selecte.setText(searchSellerDate.get(position).getName().toString());
                }

                //点击事件处理
                convertView.setOnClickListener(v -> {
                    //返回选中项
                    Intent intent = new Intent();
                    //选择类型有效时
                    if (intExtra != -1) {
                        // A filtered shop returns shop_id and shop_name. A filtered cashier
                        // returns seller_id, seller_name and group_id, but no shopId.
                        if (searchShoppingDate.size() > 0) {//门店id
                            int shoppingid = searchShoppingDate.get(position).getID();
                            String shoppingname = searchShoppingDate.get(position).getShopName();
                            intent.putExtra("shop_id", shoppingid + "");
                            intent.putExtra("shop_name", shoppingname);
                        } else if (searchSellerDate.size() > 0) {
                            int sellerid = searchSellerDate.get(position).getID();
                            String sellername = searchSellerDate.get(position).getName();
                            int group_id = searchSellerDate.get(position).getGroupID();
                            intent.putExtra("seller_id", sellerid + "");
                            intent.putExtra("seller_name", sellername);
                            intent.putExtra("group_id", group_id + "");
                        }
                    }

                    // Result code 4 tells the caller that a row was chosen. The screen then
                    // closes.
                    setResult(4, intent);
                    finish();
                });

            } else {//非搜索时
                //文案
                if (intExtra == -1) {
                    // With no valid mode the row is left blank, although getCount already returns
                    // 0 in that case.
                    viewHoder.tv_selecte.setText("");
                } else {
                    //门店列表
                    if (intExtra == Constants.int_SHOPING_NEME) {
                        viewHoder.tv_selecte.setText(shopingnameData.get(position).getShopName().toString());
                    }
                    //收银员
                    else if (intExtra == Constants.int_SELLER_NEME) {
                        viewHoder.tv_selecte.setText(sellernameData.get(position).getName().toString());
                    }
                    //时间列表
                    else if (intExtra == Constants.int_TIME) {
                        viewHoder.tv_selecte.setText(timeData.get(position).toString());
                    } else {
                        viewHoder.tv_selecte.setText("");
                    }
                }

                // A new listener is attached on every call, because a recycled view may now show a
                // different position.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();

                        // Only shop and cashier rows put extras, so a time row returns code 4 with
                        // an empty intent. IDs are sent as strings, so the "all" entry sends "0".
                        if (intExtra != -1) {
                            if (intExtra == Constants.int_SHOPING_NEME) {//门店
                                intent.putExtra("shop_id", shopingnameData.get(position).getID() + "");
                                intent.putExtra("shop_name", shopingnameData.get(position).getShopName());

                            } else if (intExtra == Constants.int_SELLER_NEME) {//收银员
                                intent.putExtra("seller_id", sellernameData.get(position).getID() + "");
                                intent.putExtra("seller_name", sellernameData.get(position).getName());
                                intent.putExtra("group_id", sellernameData.get(position).getGroupID() + "");
                                // Only the full cashier list also returns the cashier's shop id,
                                // under the key "shopId".
                                intent.putExtra("shopId", sellernameData.get(position).getShopID() + "");

                            }
                        }

                        setResult(4, intent);
                        finish();
                    }
                });

            }


            return convertView;
        }

        /**
         * Copies the given list, so later changes to the activity's list show only after the next
         * call.
         */
        public void setSellerData(List<SellerNumberEntity.DataBean> list) {
            sellernameData.clear();
            sellernameData.addAll(list);
            notifyDataSetChanged();
        }

        public void setshopingData(List<ShoppingNumberEntity.DataBean> list) {
            shopingnameData.clear();
            shopingnameData.addAll(list);
            notifyDataSetChanged();
        }

        public void setTimeData(List<String> timelist) {
            timeData.clear();
            // After clearing the old list, this keeps a reference to the caller's list instead of
            // copying it.
            timeData = timelist;
            notifyDataSetChanged();
        }

        /**
         * Each filter result replaces the previous one, and notify makes getCount and getView use
         * it.
         */
        public void refleshSerchShop(List<ShoppingNumberEntity.DataBean> list) {
            searchShoppingDate.clear();
            searchShoppingDate.addAll(list);
            notifyDataSetChanged();
        }

        public void refleshSerchSeller(List<SellerNumberEntity.DataBean> list) {
            searchSellerDate.clear();
            searchSellerDate.addAll(list);
            notifyDataSetChanged();
        }


        class Holder {
            private TextView tv_selecte;

            public Holder(View view) {
                tv_selecte = view.findViewById(R.id.tv_item_bill_selecter);
            }
        }
    }


    /**
     * Disposing pending requests stops their callbacks from touching views after destroy. It is
     * paired with addActivity in onCreate through the AppManager removal.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
        page = 1;
        allsellernameData0.clear();
        allshopinglist.clear();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }


}
