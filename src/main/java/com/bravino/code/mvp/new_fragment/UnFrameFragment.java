/*
 * Shows a shop's product categories in a left-hand ListView and the products of the selected
 * category in a paged RecyclerView, with FramePresenter loading data and calling back through the
 * FrameContract.View methods. onCreateView builds the presenter and adapters and requests the
 * categories. setCateGoryList then selects the first category and requests its first product page,
 * and setProductList either replaces or appends rows depending on page. Every product request
 * reads the shared fields categoryType, the selected categoryBean, page and order, so clicks, sort
 * toggles and pull-to-refresh or load-more only change those fields and re-request. The public
 * methods use the presenter and adapters, so they work only after onCreateView has run.
 */
package com.bravino.code.mvp.new_fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.bravino.code.R;
import com.bravino.code.contracts.FrameContract;
import com.bravino.code.dialog.AddShanGouOneMenuDialog;
import com.bravino.code.dialog.CategoryDeleteDialog;
import com.bravino.code.entity.CategoryBean;
import com.bravino.code.entity.MessageEvent;
import com.bravino.code.entity.ProductEntity;
import com.bravino.code.mvp.adpter.ProductListAdapter;
import com.bravino.code.mvp.new_activity.AddCommodityActivity;
import com.bravino.code.mvp.new_activity.AddCommodityGuideActivity;
import com.bravino.code.mvp.presenter.FramePresenter;
import com.bravino.code.view.CustomGreyRefreshHeader;
import com.bravino.code.view.LoadingDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("all")
public class UnFrameFragment extends Fragment implements FrameContract.View {
    @BindView(R.id.addOneMenuTv2)
    CheckBox addOneMenuTv;
    @BindView(R.id.addCommodityTv2)
    CheckBox addCommodityTv;
    @BindView(R.id.oneMenuListView2)
    ListView oneMenuListView;
    @BindView(R.id.proRecyclerView2)
    RecyclerView proRecyclerView;
    @BindView(R.id.refreshLayout2)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view2)
    View emptyView;
    @BindView(R.id.toggle_time2)
    ToggleButton toggleTime;
    @BindView(R.id.toggle_count2)
    ToggleButton toggleCount;
    private AddShanGouOneMenuDialog addShanGouOneMenuDialog;//添加分类Dialog
    private CategoryDeleteDialog categoryDeleteDialog;        //分类编辑/删除Dialog（分类中）
    private FramePresenter presenter;
    private CategoryAdapter categoryAdapter;                //分类适配器（上架/下架/删除/违规）
    private ProductListAdapter productListAdapter;            //产品适配器（上架/下架/删除/违规）
    private String shopId;                                    //商铺id
    /**
     * Sort code passed unchanged to the presenter: the time toggle sets "0" or "1", and the sales
     * toggle sets "3" or "4".
     */
    private String order = "0";                            //排序
    private String name = "";                            //关键字
    private String categoryType = "0";                    //分类类型
    private List<CategoryBean> cateGoryList;            //分类列表
    private CategoryBean categoryBean;                    //当前选中分类信息
    /**
     * Page 1 replaces the product list in setProductList, and any higher page appends to it.
     */
    private int page = 1;                                //页数
    private boolean hasMore = false;                    //是否拉取更过
    /**
     * Copied onto every category and product entry so the adapters can show or hide their edit and
     * delete controls.
     */
    private boolean isEdit;                                //是否处于编辑状态
    Unbinder unbinder;
    private LoadingDialog ld;
    /**
     * Product Adapter的事件监听器
     */
    private ProductListAdapter.OnItemClickListener onProductItemClickListener = new ProductListAdapter.OnItemClickListener() {
        @Override
        public void itemEditClick(int position) {
            ProductEntity productEntity = productListAdapter.getData().get(position);
            Intent intent = new Intent(getContext(), AddCommodityActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("productEntity", productEntity);
            bundle.putString("shopId", shopId);
            bundle.putString("categoryType", categoryType);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }

        @Override
        public void itemDelClick(int position) {
            ProductEntity productEntity = productListAdapter.getData().get(position);
            if (categoryDeleteDialog == null)
                categoryDeleteDialog = new CategoryDeleteDialog(getActivity());
            // The single dialog is reused for products and categories, so a second tap while it is
            // open is ignored instead of resetting its contents.
            if (categoryDeleteDialog.isShowing())
                return;
            // false puts the shared dialog in product mode, and setCategoryDeleteConfirmDialog
            // passes true for category mode.
            categoryDeleteDialog.setType(false);
            categoryDeleteDialog.setProductEntity(productEntity, position);
            categoryDeleteDialog.show();
        }

        @Override
        public void itemLineClick(int position) {
            ProductEntity productEntity = productListAdapter.getData().get(position);
            // Passes "0" as the new state; when the presenter reports success,
            // updateProductSuccess removes the row at this position.
            presenter.updateProductState(productEntity.getProductId(), categoryType, "0", position);
        }
    };
    /**
     * 分类OneMenuLv的事件监听
     */
    private AdapterView.OnItemClickListener onItemClickListener = (parent, view, position, id) -> {
        for (int i = 0; i < cateGoryList.size(); i++) {
            cateGoryList.get(i).setSelected(i == position);
        }
        categoryBean = cateGoryList.get(position);
        categoryAdapter.notifyDataSetChanged();
        page = 1;
        presenter.getProductList(categoryType, categoryBean.getCategoryId(), page, order, "1", name);
    };
    /**
     * 时间选项切换，延时500ms在进行网络请求
     */
    private Handler myHandler = new Handler();
    private static final String putaway = "1";

    public UnFrameFragment() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unframe, null);
        unbinder = ButterKnife.bind(this, view);

        // shopId comes from the host activity's intent, so the activity must supply the "shopId"
        // extra before this fragment is created.
        shopId = getActivity().getIntent().getStringExtra("shopId");
        presenter = new FramePresenter(this,shopId);
        categoryAdapter = new CategoryAdapter();
        oneMenuListView.setAdapter(categoryAdapter);
        oneMenuListView.setOnItemClickListener(onItemClickListener);//分类事件监听

        productListAdapter = new ProductListAdapter(getContext());
        productListAdapter.setLine(false);//控制是否显示line编辑按钮，true：显示，false：不显示
        proRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        proRecyclerView.setAdapter(productListAdapter);
        // Starts the chain: the category callback selects the first entry, and that in turn
        // requests its products.
        presenter.getCategoetList(categoryType);//获取分类信息

        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setRefreshHeader(new CustomGreyRefreshHeader(getContext()));
        refreshLayout.setEnableAutoLoadmore(true);//是否启用自动加载更多
        // After a 2000 ms delay, resets to page 1 and re-requests. The refresh indicator is closed
        // as soon as the request is sent, without waiting for the response, and load-more is
        // re-enabled.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            page = 1;
            if (categoryBean != null)
                presenter.getProductList(categoryType, categoryBean.getCategoryId(), page, order, "1", name);
            refreshLayout.finishRefresh();
            refreshLayout.setLoadmoreFinished(false);
            hasMore = false;
        }, 2000));
        // Raises page before requesting; for example page 1 becomes 2, and setProductList then
        // appends the result. The page is raised even when no category is selected.
        refreshLayout.setOnLoadmoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            page++;
            if (categoryBean != null)
                presenter.getProductList(categoryType, categoryBean.getCategoryId(), page, order, "1", name);
            refreshLayout.finishLoadmore();
            hasMore = true;
        }, 2000));
        productListAdapter.setOnItemClickListener(onProductItemClickListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, which clears the view fields.
        unbinder.unbind();
    }

    @OnClick({R.id.addOneMenuTv2, R.id.addCommodityTv2, R.id.rl_timePortTv2, R.id.rl_salePortTv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addCommodityTv2:
                // The guide screen opens until the "add_product_desc" flag in the "PRODUCT_GUIDE"
                // preferences is true; a missing flag counts as false.
                SPUtils spUtils = new SPUtils("PRODUCT_GUIDE");
                boolean isAdded = spUtils.getBoolean("add_product_desc", false);
                Intent intent = new Intent(getActivity(), isAdded ? AddCommodityActivity.class : AddCommodityGuideActivity.class);
                // A checked state is used as the greyed state, per the comments in setProductList,
                // so this greys the button once tapped.
                addCommodityTv.setChecked(true);

                Bundle bundle = new Bundle();
                bundle.putString("shopId", shopId);
                bundle.putString("categoryType", categoryType);
                // categoryBean is null when there are no categories, so the opened activity may
                // receive no category.
                bundle.putParcelable("categoryBean", categoryBean);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.addOneMenuTv2:
                isEdit = false;
                addCommodityTv.setChecked(true);//意见添加按钮不可点击
                if (addShanGouOneMenuDialog == null)
                    addShanGouOneMenuDialog = new AddShanGouOneMenuDialog(getActivity());
                addShanGouOneMenuDialog.setParams(shopId, categoryType, "1");
                addShanGouOneMenuDialog.show();
                break;
            case R.id.rl_timePortTv2:
                page = 1;
                // Resets the sales toggle's icon to neutral and flips the time toggle: checked
                // gives order "0", unchecked gives "1". Only one sort key is active at a time.
                toggleCount.setBackground(getResources().getDrawable(R.drawable.ic_middle));
                toggleTime.setChecked(!toggleTime.isChecked());
                toggleTime.setBackground(getResources().getDrawable(toggleTime.isChecked() ? R.drawable.ic_bottom : R.drawable.ic_top));
                order = toggleTime.isChecked() ? "0" : "1";//更改排序方式
                myHandler.removeCallbacksAndMessages(null);
                myHandler.postDelayed(() -> {
                    if (categoryBean != null)
                        presenter.getProductList(categoryType, categoryBean.getCategoryId(), page, order, "1", name);
                }, 500);
                break;
            case R.id.rl_salePortTv2:
                page = 1;
                toggleTime.setBackground(getResources().getDrawable(R.drawable.ic_middle));
                toggleCount.setChecked(!toggleCount.isChecked());
                // Sales sort: checked gives order "3", unchecked gives "4".
                toggleCount.setBackground(getResources().getDrawable(toggleCount.isChecked() ? R.drawable.ic_bottom : R.drawable.ic_top));
                order = toggleCount.isChecked() ? "3" : "4";
                myHandler.removeCallbacksAndMessages(null);
                myHandler.postDelayed(() -> {
                    if (categoryBean != null)
                        presenter.getProductList(categoryType, categoryBean.getCategoryId(), page, order, "1", name);
                }, 500);
                break;
        }
    }

    @Override
    public void setCateGoryList(List<CategoryBean> list) {
        // An empty or null list is stored as it is, and the adapter counts null as 0 rows.
        if (list == null || list.size() == 0) {
            categoryBean = null;
            // With no categories, the current selection is dropped and the product list is
            // cleared.
            addOneMenuTv.setChecked(true);//儿分类按钮不可点击
            this.cateGoryList = list;
            categoryAdapter.notifyDataSetChanged();
            productListAdapter.clear();
        } else {
            addOneMenuTv.setChecked(false);//儿分类按钮可点击，用于跳转会设置分类
            // The first category becomes the selection; the loop gives every entry the current
            // edit flag so delete buttons match the mode.
            list.get(0).setSelected(true);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setEdit(isEdit);
            }
            this.cateGoryList = list;
            categoryBean = list.get(0);
            categoryAdapter.notifyDataSetChanged();
            page = 1;
            //更新分类后，立刻又去查询该分类下的产品数据
            presenter.getProductList(categoryType, categoryBean.getCategoryId(), page, order, "1", name);
        }
    }

    @Override
    public void setProductList(List<ProductEntity> list) {
        // An empty result shows the empty view only on page 1. On a later page it means the end of
        // the data, so the empty view is hidden and nothing is appended.
        if (list == null || list.size() == 0) {
            addCommodityTv.setChecked(true);  //新增商品置灰
            emptyView.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            addCommodityTv.setChecked(false);  //新增商品正常
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setEdit(isEdit);
            }
        }
        if (page == 1)
            productListAdapter.refresh(list);
        else productListAdapter.loadmore(list);
        // 通知当前列表中的产品数量
        MessageEvent messageEvent = new MessageEvent("DISCARDED");
        // The count is the whole adapter list after the refresh or append, sent under the
        // "DISCARDED" tag.
        messageEvent.setO(productListAdapter.getData().size());
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void setCategoryDeleteConfirmDialog(List<CategoryBean> list, CategoryBean categoryBean, int position) {
        if (categoryDeleteDialog == null)
            categoryDeleteDialog = new CategoryDeleteDialog(getActivity());
        if (categoryDeleteDialog.isShowing())
            return;
        categoryDeleteDialog.setType(true);
        categoryDeleteDialog.setCategoryBean(categoryBean, categoryType, position);
        categoryDeleteDialog.setData(list);
        categoryDeleteDialog.show();
    }

    @Override
    public void delProductSuccess(int position) {
        productListAdapter.removeAndNotifyData(position, false);
    }

    @Override
    public void delCategorySuccess(int position) {
        // Resets the dialog's move target to "0" after a deletion.
        categoryDeleteDialog.setMoveCategoryId("0");//该参数用于迁移删除
        updateCategory(position);
    }

    /**
     * A negative position reloads the whole list from the presenter. Otherwise the entry is
     * removed only when position < size (for example, size 3 removes index 2 but ignores 3), which
     * needs cateGoryList to have been set. If the removed entry was the selection, index 0 is
     * selected and its products are requested; if none remain, the products are cleared.
     */
    public void updateCategory(int position) {
        if (position < 0) presenter.getCategoetList(categoryType);
        else if (position + 1 <= cateGoryList.size()) {
            CategoryBean removed = cateGoryList.remove(position);
            categoryAdapter.notifyDataSetChanged();
            if (removed == categoryBean) {
                categoryBean = null;
                if (cateGoryList.size() > 0) onItemClickListener.onItemClick(null, null, 0, 0);
                else productListAdapter.clear();
            }
        }
    }

    @Override
    public void updateProductSuccess(int position) {
        // A product whose state has changed leaves this list, so its row is removed.
        productListAdapter.removeAndNotifyData(position, false);
    }

    @Override
    public void showLoading() {
        // One loading dialog is created lazily and reused for every show and dismiss.
        if (ld == null)
            ld = new LoadingDialog(getContext(), "加载中");
        ld.show();
    }

    @Override
    public void dismissLoading() {
        if (ld != null && ld.isShow())
            ld.close();
    }

    /**
     * Reloads page 1 of the current category and does nothing when none is selected.
     */
    public void updateProduct() {
        if (categoryBean == null) return;
        page = 1;
        presenter.getProductList(categoryType, categoryBean.getCategoryId(), page, order, "1", name);
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Changes the categoryType used by every later request, then refetches the categories, which
     * in turn refetches the products.
     */
    public void getCategoetList(String categoryType) {
        this.categoryType = categoryType;
        presenter.getCategoetList(categoryType);
    }

    public void delProduct(ProductEntity productEntity, int position) {
        //告诉Presenter需要删除的产品ID号和产品当前位置
        presenter.delProduct(productEntity.getProductId(), position);
    }

    public void delCategory(CategoryBean categoryBean, String moveCategoryId, String isDeleted, int position) {
        presenter.delCategory(categoryBean.getCategoryId(), moveCategoryId, isDeleted, position);
    }

    /**
     * Applies the flag to the categories and to the products already loaded; setCateGoryList and
     * setProductList apply it to data that arrives later.
     */
    public void setEditState(boolean isEdit) {
        this.isEdit = isEdit;
        if (cateGoryList != null) {
            for (int i = 0; i < cateGoryList.size(); i++) {
                cateGoryList.get(i).setEdit(isEdit);
            }
            categoryAdapter.notifyDataSetChanged();
        }
        for (int i = 0, j = productListAdapter.getData().size(); i < j; i++) {
            ProductEntity demoBean = productListAdapter.getData().get(i);
            demoBean.setEdit(isEdit);
        }
        productListAdapter.notifyDataSetChanged();
    }

    /**
     * Uses the given keyword for this one request with the current page and order, and leaves the
     * name field unchanged.
     */
    public void setSearch(String name) {
        if (categoryBean == null) return;
        presenter.getProductList(categoryType, categoryBean.getCategoryId(), page, order, "1", name);
    }

    /**
     * Reads the fragment's cateGoryList directly, so notifyDataSetChanged must follow any
     * replacement or change of that list.
     */
    private class CategoryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null or empty list gives 0 rows, so getView is never reached without data.
            return cateGoryList == null || cateGoryList.size() == 0 ? 0 : cateGoryList.size();
        }

        @Override
        public Object getItem(int position) {
            return cateGoryList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHold viewHold = new ViewHold();
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.item_gategory_list, null);
                viewHold.mendianName = (TextView) convertView.findViewById(R.id.mendianname);
                viewHold.delView = convertView.findViewById(R.id.delV);
                viewHold.line = convertView.findViewById(R.id.line);
                convertView.setTag(viewHold);
            } else viewHold = (ViewHold) convertView.getTag();
            CategoryBean bean = cateGoryList.get(position);
            // The selected row shows its line and a white background. Other rows hide the line
            // with INVISIBLE, which keeps its space, and use a light grey background.
            viewHold.line.setVisibility(bean.isSelected() ? View.VISIBLE : View.INVISIBLE);
            viewHold.mendianName.setBackgroundColor(Color.parseColor(bean.isSelected() ? "#FFFFFF" : "#F9F9F9"));
            viewHold.mendianName.setText(bean.getName());
            // The delete button is visible only in edit mode.
            viewHold.delView.setVisibility(bean.isEdit() ? View.VISIBLE : View.GONE);

            //点击删除时，交由Presenter检查该分类
            viewHold.delView.setOnClickListener(v -> presenter.checkCategory(bean, categoryType, position));
            return convertView;
        }

        class ViewHold {
            private TextView mendianName;
            private View line, delView;
        }
    }
}
