/*
 * Drives a home-screen list whose rows come from a list of integer codes. Code 2 gives an image
 * banner, code 3 gives a summary of money and member counts, and 1 or any other code gives an
 * empty placeholder view. The banner pages come from mList and the summary figures from
 * homeReportEntity, which callers can swap through the setter; a new value shows only when the row
 * is bound again. The banner is bound with turning stopped, and the caller starts it later through
 * startBanner, which needs the banner holder to exist already.
 */
package com.bravino.code.mvp.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bravino.code.R;
import com.bravino.code.entity.HomeReportEntity;
import com.bravino.code.mvp.new_entity.BannerEntity;
import com.bravino.code.util.NetImageHilder;

import java.util.List;

/*
 * 嵌套的recycleveiw的适配器
 * **/
public class FragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BannerEntity.DataBean> mList;
    private OnItemClickListener mOnItemClickListener;
    private Context context;
    /**
     * One row code per row; its size is the row count.
     */
    private List<Integer> mData;
    private HomeReportEntity homeReportEntity;

    /**
     * Latest banner holder created, kept so startBanner can reach the banner; it stays null until
     * a code-2 row is created.
     */
    private ViewHolderB viewHolderB;

    public FragmentAdapter(List<BannerEntity.DataBean> mList, Context context, List<Integer> mData, HomeReportEntity homeReportEntity) {
        this.mList = mList;
        this.mData = mData;
        this.context = context;
        this.homeReportEntity = homeReportEntity;
    }

    public HomeReportEntity getHomeReportEntity() {
        return homeReportEntity;
    }

    public void setHomeReportEntity(HomeReportEntity homeReportEntity) {
        this.homeReportEntity = homeReportEntity;
    }

    /**
     * The view type passed to RecyclerView is the ordinal, so code 1 maps to 0, code 2 to 1 and
     * code 3 to 2.
     */
    public enum Item_Type {
        RECYCLEVIEW_ITEM_TYPE_1,
        RECYCLEVIEW_ITEM_TYPE_2,
        RECYCLEVIEW_ITEM_TYPE_3
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_2.ordinal()) {

            View v = LayoutInflater.from(context).inflate(R.layout.fragment_viewholder2, null);
            viewHolderB = new ViewHolderB(v);
            return viewHolderB;

        } else if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_3.ordinal()) {

            View v = LayoutInflater.from(context).inflate(R.layout.fragment_viewholder3, null);
            return new ViewHolderC(v);
        } else {
            // Code 1 and the -1 of unknown codes both land here and get a bare empty View.
            return new RecyclerView.ViewHolder(new View(context)) {
            };
        }

    }

    public void startBanner() {
        if (viewHolderB != null) {
            // Turns pages every 3000 ms. It does nothing if no banner row has been created yet.
            viewHolderB.convenientBanner.startTurning(3000);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolderB) {

            ViewHolderB viewHolder = (ViewHolderB) holder;
            viewHolder.convenientBanner.setPages(
                    () -> new NetImageHilder(), mList)
                    .setPointViewVisible(true)
                    //指示点的图片
                    .setPageIndicator(new int[]{R.drawable.ic_lunpoint1, R.drawable.ic_lunpoint2})
                    //直接停止轮播之后再手动启动
                    .stopTurning();
            // Looping is switched off after the pages and indicator are set.
            viewHolder.convenientBanner.setCanLoop(false);
        }
        if (holder instanceof ViewHolderC) {
            // Figures are shown only when the report exists, has data and success equals 1;
            // otherwise both fields read 0. A null figure inside a good report leaves that text as
            // it was.
            if (homeReportEntity != null && homeReportEntity.getData() != null && homeReportEntity.getSuccess() == 1) {
                HomeReportEntity.DataBean dataBean = homeReportEntity.getData();
                if(dataBean.getOrderMoney() != null) {
                    ((ViewHolderC) holder).tv_money.setText(dataBean.getOrderMoney());
                }
                if(dataBean.getMemberAddCount()!=null){
                    ((ViewHolderC) holder).tv_menmber.setText(dataBean.getMemberAddCount());
                }
            }else{
                ((ViewHolderC) holder).tv_money.setText("0");
                ((ViewHolderC) holder).tv_menmber.setText("0");
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // E.g. codes [2, 3] give view types 1 then 2: a banner row followed by a summary row.
        if (mData.get(position) == 1) {
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_1.ordinal();

        } else if (mData.get(position) == 2) {
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_2.ordinal();

        } else if (mData.get(position) == 3) {
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_3.ordinal();
        }
        // Codes other than 1, 2 or 3 fall back to -1, which onCreateViewHolder treats like code 1.
        return -1;
    }

    @Override
    public int getItemCount() {
        // One row per code, whatever the size of mList.
        return mData.size();
    }

    class ViewHolderB extends RecyclerView.ViewHolder {
        @BindView(R.id.convenientBanner)
        ConvenientBanner convenientBanner;

        public ViewHolderB(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHolderC extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_menmber)
        TextView tv_menmber;
        @BindView(R.id.tv_money)
        TextView tv_money;

        public ViewHolderC(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

}
