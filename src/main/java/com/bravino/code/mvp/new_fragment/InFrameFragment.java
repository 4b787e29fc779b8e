/*
 * Shows a list of categories next to the products of the selected category, using FramePresenter
 * for every load and taking results back through the FrameContract.View callbacks. onCreateView
 * builds both adapters and requests the categories. setCateGoryList then selects the first
 * category and requests product page 1. setProductList either replaces the product list or appends
 * to it, depending on page, and posts the new total on EventBus. Each product request reads the
 * shared fields page, order, name, categoryType and categoryBean. Category clicks, sort toggles,
 * refresh, load-more, search and the public reload methods set page before they request.
 */
package com.bravino.code.mvp.new_fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.utils.SPUtils;
import com.ruffian.library.widget.RTextView;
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

public class InFrameFragment extends Fragment implements FrameContract.View{
    @BindView(R.id.addOneMenuTv)
    RTextView addOneMenuTv;
    @BindView(R.id.addCommodityTv)
    RTextView addCommodityTv;
    @BindView(R.id.oneMenuListView)
    ListView oneMenuListView;
    @BindView(R.id.proRecyclerView)
    RecyclerView proRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    View emptyView;
    Unbinder unbinder;
    @BindView(R.id.toggle_time)
    ToggleButton toggleTime;
    @BindView(R.id.toggle_count)
    ToggleButton toggleCount;
    private FramePresenter presenter;
    private CategoryAdapter categoryAdapter;
    private ProductListAdapter productListAdapter;
    private String shopId;
    private LoadingDialog ld;
    private CategoryDeleteDialog categoryDeleteDialog;
    private List<CategoryBean> cateGoryList;
    private CategoryBean categoryBean;
    /**
     * Edit flag. It is stamped onto every category and product item so their rows can show delete
     * controls.
     */
    private boolean isEdit;
    private boolean hasMore;
    private static final String putaway = "0";
    /**
     * Sort code sent with each product request. The time toggle gives "0" or "1" and the sales
     * toggle gives "3" or "4".
     */
    private String order = "0";
    /**
     * Keyword sent by category clicks, sorts, refresh, load-more and updateProduct. It starts
     * empty, and setSearch does not store its key here.
     */
    private String name = "";
    /**
     * Sent with category and product requests, to dialogs and to the add or edit screens. Only
     * getCategoetList(String) replaces it.
     */
    private String categoryType = "0";
    /**
     * Page number, starting at 1. On page 1 setProductList replaces the adapter contents; on any
     * later page it appends.
     */
    private int page = 1;
    /**
     * Product row actions. Delete opens the shared confirmation dialog, edit opens
     * AddCommodityActivity with the product, and line click sends a state update of "1" for that
     * product.
     */
    private ProductListAdapter.OnItemClickListener onProductItemClickListener = new ProductListAdapter.OnItemClickListener() {
        @Override
        public void itemDelClick(int position) {
            ProductEntity productEntity = productListAdapter.getData().get(position);
            if (categoryDeleteDialog == null) {
                categoryDeleteDialog = new CategoryDeleteDialog(getActivity());
            }
            // The same dialog instance also serves category deletes, so a click is ignored while
            // the dialog is already open.
            if (categoryDeleteDialog.isShowing()) {
                return;
            }
            // false puts the dialog in product mode; setCategoryDeleteConfirmDialog passes true
            // for category mode.
            categoryDeleteDialog.setType(false);
            categoryDeleteDialog.setProductEntity(productEntity,position);
            categoryDeleteDialog.show();
        }

        @Override
        public void itemEditClick(int position) {
            ProductEntity productEntity = productListAdapter.getData().get(position);
            Intent addCommodity = new Intent(getContext(), AddCommodityActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("productEntity", productEntity);
            bundle.putString("shopId", shopId);
            bundle.putString("categoryType", categoryType);
            addCommodity.putExtras(bundle);
            getActivity().startActivity(addCommodity);
        }

        @Override
        public void itemLineClick(int position) {
            ProductEntity productEntit=productListAdapter.getData().get(position);
            presenter.updateProductState(productEntit.getProductId(),categoryType,"1",position);
        }
    };
    /**
     * Marks only the clicked category as selected, makes it the current categoryBean and reloads
     * product page 1 with the current order and name.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            for (int i = 0; i < cateGoryList.size(); i++) {
                cateGoryList.get(i).setSelected(i == position);
            }
            categoryBean = cateGoryList.get(position);
            categoryAdapter.notifyDataSetChanged();
            page=1;
            presenter.getProductList(categoryType,categoryBean.getCategoryId(),page,order, "0",name);
        }
    };
    private AddShanGouOneMenuDialog addShanGouOneMenuDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inViewframe = inflater.inflate(R.layout.fragment_inframe, null);
        unbinder = ButterKnife.bind(this, inViewframe);
        // The shop id is read from the hosting activity's "shopId" extra. It is passed to the
        // presenter and to the add and edit screens.
        shopId = getActivity().getIntent().getStringExtra("shopId");
        presenter = new FramePresenter(this, shopId);
        categoryAdapter = new CategoryAdapter();
        oneMenuListView.setAdapter(categoryAdapter);
        oneMenuListView.setOnItemClickListener(onItemClickListener);
        productListAdapter = new ProductListAdapter(getContext());
        productListAdapter.setLine(true);
        proRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        proRecyclerView.setAdapter(productListAdapter);
        // No products are requested here. They follow in setCateGoryList once a category has been
        // chosen.
        presenter.getCategoetList(categoryType);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setRefreshHeader(new CustomGreyRefreshHeader(getContext()));
        refreshLayout.setEnableAutoLoadmore(true);
        // After a 2000 ms delay, refresh reloads page 1. finishRefresh runs right after the
        // request is sent, not when data arrives. setLoadmoreFinished(false) turns load-more back
        // on.
        refreshLayout.setOnRefreshListener(refreshLayout ->
                refreshLayout.getLayout().postDelayed(() -> {
                            page = 1;
                            if(null!=categoryBean) presenter.getProductList(categoryType,categoryBean.getCategoryId(),page,order,"0",name);
                            refreshLayout.finishRefresh();
                            refreshLayout.setLoadmoreFinished(false);
                            hasMore = false;
                        }
                        , 2000)
        );
        // page is advanced before the request, so setProductList appends the result. Example:
        // after page 1, one load-more requests page 2 and adds its items to the end.
        refreshLayout.setOnLoadmoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            page += 1;
            if(null!=categoryBean) presenter.getProductList(categoryType,categoryBean.getCategoryId(),page,order, "0",name);
            refreshLayout.finishLoadmore();
            hasMore = true;
        }, 2000));
        productListAdapter.setOnItemClickListener(onProductItemClickListener);
        return inViewframe;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners. The views must not be touched after this.
        unbinder.unbind();
    }

    @OnClick({R.id.addOneMenuTv, R.id.addCommodityTv,R.id.rl_timePortTv,R.id.rl_salePortTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Flips the time toggle and resets the sales icon to ic_middle. Example: unchecked
            // turns to checked, which shows ic_bottom, sets order "0" and reloads page 1. The next
            // click shows ic_top and sets order "1".
            case R.id.rl_timePortTv:
                page = 1;
                toggleCount.setBackground(getResources().getDrawable(R.drawable.ic_middle));
                toggleTime.setChecked(!toggleTime.isChecked());//true或false的转换
                toggleTime.setBackground(getResources().getDrawable(!toggleTime.isChecked()? R.drawable.ic_top:R.drawable.ic_bottom));
                order = toggleTime.isChecked()?"0":"1";
                if(null!=categoryBean) presenter.getProductList(categoryType,categoryBean.getCategoryId(),page,order, "0",name);
                break;
            // Same scheme for sales: checked gives order "3", unchecked gives "4". The time toggle
            // keeps its checked state; only its icon is reset.
            case R.id.rl_salePortTv:
                page = 1;
                toggleTime.setBackground(getResources().getDrawable(R.drawable.ic_middle));
                toggleCount.setChecked(!toggleCount.isChecked());//true或false的转换
                toggleCount.setBackground(getResources().getDrawable(!toggleCount.isChecked()? R.drawable.ic_top:R.drawable.ic_bottom));
                order = toggleCount.isChecked()?"3":"4";
                if(null!=categoryBean) presenter.getProductList(categoryType,categoryBean.getCategoryId(),page,order, "0",name);
                break;
            case R.id.addOneMenuTv:
                // Rows already shown keep their edit flag until setEditState runs or a category
                // reload stamps the new value.
                isEdit = false;
                if (addShanGouOneMenuDialog==null) {
                    addShanGouOneMenuDialog=new AddShanGouOneMenuDialog(getActivity());
                }
                addShanGouOneMenuDialog.setParams(shopId,categoryType,"1");
                addShanGouOneMenuDialog.show();
                break;
            case R.id.addCommodityTv:
                // When the "add_product_desc" preference under "PRODUCT_GUIDE" is true,
                // AddCommodityActivity opens directly; otherwise the guide screen opens. The
                // current categoryBean is passed along and may be null.
                SPUtils spu=new SPUtils("PRODUCT_GUIDE");
                Class enmuClass=spu.getBoolean("add_product_desc",false)?AddCommodityActivity.class:AddCommodityGuideActivity.class;
                Intent addCommodity = new Intent(getActivity(), enmuClass);
                Bundle bundle = new Bundle();
                bundle.putString("shopId", shopId);
                bundle.putString("categoryType", categoryType);
                bundle.putParcelable("categoryBean",categoryBean);
                addCommodity.putExtras(bundle);
                getActivity().startActivity(addCommodity);
                break;
        }
    }

    @Override
    public void setCateGoryList(List<CategoryBean> categoryBeanList) {
        // A null or empty list is stored as it is, the selection is dropped and the products are
        // cleared. CategoryAdapter.getCount returns 0 for null.
        if(null==categoryBeanList || 0==categoryBeanList.size()){
            cateGoryList=categoryBeanList;
            categoryBean=null;
            categoryAdapter.notifyDataSetChanged();
            productListAdapter.clear();
            return;
        }
        // The first category becomes the selection, and every item takes the current edit flag
        // before the list is shown.
        categoryBeanList.get(0).setSelected(true);
        for (int j = 0; j < categoryBeanList.size(); j++) {
            categoryBeanList.get(j).setEdit(isEdit);
        }
        cateGoryList = categoryBeanList;
        categoryBean = categoryBeanList.get(0);
        categoryAdapter.notifyDataSetChanged();
        // Starts again from page 1 for the newly selected category.
        page = 1;
        presenter.getProductList(categoryType,categoryBean.getCategoryId(),page,order, "0",name);
    }

    @Override
    public void setProductList(List<ProductEntity> productEntities) {
        // A null or empty result shows the empty view only on page 1. A later page that returns
        // nothing keeps the list already loaded and leaves the empty view hidden.
        if (null==productEntities) {
            emptyView.setVisibility(page==1?View.VISIBLE:View.GONE);
        } else if (productEntities.size() > 0) {
            emptyView.setVisibility(View.GONE);
            for (int i = 0; i < productEntities.size(); i++) {
                productEntities.get(i).setEdit(isEdit);
            }
        } else {
            emptyView.setVisibility(page==1?View.VISIBLE:View.GONE);
        }
        if (page == 1) {
            productListAdapter.refresh(productEntities);
        } else {
            productListAdapter.loadmore(productEntities);
        }
        // Posts a "SHELVES" event carrying the total number of products now in the adapter, not
        // just this page's count.
        MessageEvent message=new MessageEvent("SHELVES");
        message.setO(productListAdapter.getData().size());
        EventBus.getDefault().post(message);
}
    @Override
    public void setCategoryDeleteConfirmDialog(List<CategoryBean> categoryBeanList, CategoryBean categoryBean, int position) {
        if (categoryDeleteDialog == null) {
            categoryDeleteDialog = new CategoryDeleteDialog(getActivity());
        }
        if (categoryDeleteDialog.isShowing()) {
            return;
        }
        categoryDeleteDialog.setType(true);
        categoryDeleteDialog.setCategoryBean(categoryBean,categoryType,position);
        categoryDeleteDialog.setData(categoryBeanList);
        categoryDeleteDialog.show();
    }

    @Override
    public void delProductSuccess(int position) {
        productListAdapter.removeAndNotifyData(position,true);
    }

    @Override
    public void delCategorySuccess(int position) {
        // Resets the dialog's move target to "0" before the category list is updated.
        categoryDeleteDialog.setMoveCategoryId("0");
        updateCategory(position);
    }


    /**
     * A negative position only reloads the categories. A valid position first removes that row
     * locally, then reloads. A position at or beyond the list size returns without reloading. The
     * reload goes through setCateGoryList, which selects the first category again.
     */
    public void updateCategory(int position){
        if(position<0){
            presenter.getCategoetList(categoryType);
        }else {
            if(position+1>cateGoryList.size()) return;
            cateGoryList.remove(position);
            categoryAdapter.notifyDataSetChanged();
            presenter.getCategoetList(categoryType);
        }
    }

    @Override
    public void updateProductSuccess(int position) {
        productListAdapter.removeAndNotifyData(position,true);
    }

    @Override
    public void showLoading() {
        // One LoadingDialog is created on first use and reused after that.
        if (ld == null) {
            ld = new LoadingDialog(getContext(), "加载中");
        }
        ld.show();
    }

    @Override
    public void dismissLoading() {
        if (ld != null && ld.isShow()) {
            ld.close();
        }
    }
    /**
     * Reloads product page 1 of the selected category. It does nothing while no category is
     * selected.
     */
    public void updateProduct() {
        if(null==categoryBean) return;
        page = 1;
        presenter.getProductList(categoryType,categoryBean.getCategoryId(),page,order, "0",name);
    }

    public void getCategoetList(String categoryType) {
        // The new type is stored first, so later product requests, dialogs and screens use it.
        this.categoryType = categoryType;
        presenter.getCategoetList(categoryType);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void delProduct(ProductEntity productEntity,int position){
        presenter.delProduct(productEntity.getProductId(),position);
    }

    public void delCategory(CategoryBean categoryBean, String categoryType,String moveCategoryId,int position) {
        presenter.delCategory(categoryBean.getCategoryId(), categoryType,moveCategoryId,position);
    }

    /**
     * Stores the flag for items loaded later, stamps it onto the current categories if any are
     * loaded and onto every loaded product, then redraws both lists.
     */
    public void setEditState(boolean isEdit) {
        this.isEdit = isEdit;

        if (cateGoryList != null) {
            for (int j = 0; j < cateGoryList.size(); j++) {
                cateGoryList.get(j).setEdit(isEdit);
            }
            categoryAdapter.notifyDataSetChanged();
        }
        for (int j = 0; j < productListAdapter.getData().size(); j++) {
            productListAdapter.getData().get(j).setEdit(isEdit);
        }
        productListAdapter.notifyDataSetChanged();
    }

    /**
     * The key is used for this one request only. Later refresh, sort and category requests send
     * name instead.
     */
    public void setSearch(String key) {
        if(null==categoryBean) return;
        page = 1;
        presenter.getProductList(categoryType,categoryBean.getCategoryId(),page,order, "0",key);
    }

    /**
     * Reads cateGoryList directly, so any change to that list needs notifyDataSetChanged. A null
     * or empty list gives a count of 0.
     */
    private class CategoryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return (cateGoryList != null&&cateGoryList.size()!=0) ?cateGoryList.size():0 ;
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
            // The new holder is replaced by the tagged one when a row view is reused.
            ViewHold viewHold = new ViewHold();
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.item_gategory_list, null);
                viewHold.mendianName = (TextView) convertView.findViewById(R.id.mendianname);
                viewHold.delView =  convertView.findViewById(R.id.delV);
                viewHold.line=convertView.findViewById(R.id.line);
                convertView.setTag(viewHold);
            } else {
                viewHold = (ViewHold) convertView.getTag();
            }
            CategoryBean categoryBean = cateGoryList.get(position);
            // The selected row shows its line and a white background. The other rows use #F9F9F9
            // and an INVISIBLE line, which keeps the row layout the same.
            viewHold.line.setVisibility(categoryBean.isSelected() ?View.VISIBLE:View.INVISIBLE);
            viewHold.mendianName.setBackgroundColor(Color.parseColor(categoryBean.isSelected() ?"#FFFFFF":"#F9F9F9"));
            viewHold.mendianName.setText(categoryBean.getName());
            viewHold.delView.setVisibility(categoryBean.isEdit() ?View.VISIBLE:View.GONE);
            // The listener is set again on every bind, so a reused row reports its current
            // position to presenter.checkCategory.
            viewHold.delView.setOnClickListener(v->{presenter.checkCategory(categoryBean,categoryType,position);});
            return convertView;
        }

        class ViewHold {
            private TextView mendianName;
            private View delView;
            private View line;
        }
    }
}
