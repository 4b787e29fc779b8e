/*
 * Asks the user to confirm deleting either a category or a product, and sends the answer as an
 * event on the default EventBus rather than to a callback. Callers configure it with setType, then
 * setCategoryBean or setProductEntity, and for categories setData to fill the spinner of
 * destination categories. onViewClicked, wired to the cancel and confirm views, dismisses the
 * dialog and on confirm posts a MessageEvent. For a category the event also carries the id its
 * products move to, which is "0" whenever delete-all is checked or no spinner item was picked
 * under remove.
 */
package com.bravino.code.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.entity.CategoryBean;
import com.bravino.code.entity.MessageEvent;
import com.bravino.code.entity.ProductEntity;
import com.bravino.code.mvp.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CategoryDeleteDialog extends BaseDialog {
    TextView titleTv;
    RadioButton removeRb;
    RadioButton delallRb;
    RadioGroup radioGp;
    LinearLayout editLy;
    TextView cancelTv;
    TextView confirmTv;
    private CategoryBean categoryBean;
    private ProductEntity productEntity;
    Spinner categorySp;
    private boolean isCategory;//true为分类，false为商品
    private int position;

    /**
     * Starts at "0" and is overwritten by spinner selections; it is reset to "0" whenever the
     * radio group moves off removeRb.
     */
    private String moveCategoryId = "0";//商品移动到其他分类的id

    public CategoryDeleteDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_shangou_del_gategory, -1, -2, true);
        setGravity(Gravity.CENTER);
        // radioGp is used right after setContentView, so the bound views have to be in place by
        // then.
        radioGp.setOnCheckedChangeListener((group, checkedId) ->
        {
            if (checkedId != R.id.removeRb) {
                moveCategoryId = "0";
            }
        });

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelTv:
                dismiss();
                break;
            case R.id.confirmTv:
                dismiss();
                MessageEvent event = new MessageEvent("");
                // isCategory defaults to false, so without setType(true) confirm always posts
                // DEL_PRODUCT with productEntity.
                if (isCategory) {

                    event.setMessage("DEL_CATEGORY");
                    event.setO(categoryBean);
                    // The type slot carries the destination id from getMoveCategoryId, not a
                    // category type.
                    event.setType(getMoveCategoryId());
                    event.setPosition(position);
                } else {
                    event.setMessage("DEL_PRODUCT");
                    event.setO(productEntity);
                    event.setPosition(position);
                }
                EventBus.getDefault().post(event);
                break;
        }
    }

    public void setType(boolean typeIsCategory) {
        this.isCategory = typeIsCategory;
        // setData also changes editLy's visibility, so whichever of the two runs last decides
        // whether the destination row shows.
        if (isCategory) {
            editLy.setVisibility(View.VISIBLE);
            titleTv.setText("是否删除该分类？");
        } else {
            editLy.setVisibility(View.GONE);
            titleTv.setText("是否删除该商品？");
        }
    }

    public void setData(List<CategoryBean> dataList) {
        // Null or empty input hides the destination row and leaves moveCategoryId unchanged.
        if (dataList == null || dataList.size() == 0) {
            editLy.setVisibility(View.GONE);
            return;
        }
        List<String> list = new ArrayList<>();
        for (CategoryBean bean : dataList) {
            list.add(bean.getName());
        }
        editLy.setVisibility(View.VISIBLE);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.item_text_category, list);

        categorySp.setAdapter(adapter);
        categorySp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Spinner index i points into the same dataList the labels were built from, so the
                // chosen name and id stay aligned.
                moveCategoryId = dataList.get(i).getCategoryId();
            }

            //没有选中时的处理
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    public void setProductEntity(ProductEntity productEntity, int position) {
        this.productEntity = productEntity;
        this.position = position;
    }


    private String categoryType;

    /**
     * position is shared with setProductEntity, so the later of the two calls sets the value sent
     * on confirm.
     */
    public void setCategoryBean(CategoryBean categoryBean, String categoryType, int position) {
        this.categoryBean = categoryBean;
        this.position = position;
        this.categoryType = categoryType;
    }


    /**
     * Delete-all wins: with delallRb checked this returns "0" whatever the spinner shows;
     * otherwise it returns the last spinner id, e.g. "15" after picking an entry with that id.
     */
    public String getMoveCategoryId() {
        if (delallRb.isChecked()) {
            return "0";
        } else {
            return moveCategoryId;
        }
    }

    public void setMoveCategoryId(String moveCategoryId) {
        this.moveCategoryId = moveCategoryId;
    }


}
