/*
 * Defines the two sides of a product and category screen. Manager takes requests to load
 * categories and products, change a product's state, and delete products or categories. View
 * receives loading calls and the results. Several Manager methods take a list position, and the
 * matching View success callbacks take a position too, so the affected row can be updated.
 */
package com.bravino.code.contracts;

import com.bravino.code.entity.CategoryBean;
import com.bravino.code.entity.ProductEntity;

import java.util.List;

public interface FrameContract {

    interface Manager {
        //获取分类列表
        void getCategoetList(String merchantiyd);
        //分类选择
        void checkCategory(CategoryBean categoryEntity, String MerchantId, int position);
        //获取商品列表
        void getProductList(String page,String size,String categoryId,String MerchantId,String productName,String MerchantIds);
        //商品上下架
        void updateProductState(String productid,String productstate,String MerchantId,int position);
        //删除商品
        void delProduct(String productid,int position);
        //删除商品分类
        void delCategory(String MerchantId,String productCategoryid,String productName,int position);
    }


    interface View {
        void showLoading();

        void dismissLoading();

        void setCateGoryList(List<CategoryBean> productCategoryEntities);

        void setProductList(List<ProductEntity> productEntityList);

        void delProductSuccess(int position);

        void delCategorySuccess(int position);

        /**
         * Gets the full category list along with the chosen category and its position, so a delete
         * can be confirmed before delCategory is called.
         */
        void setCategoryDeleteConfirmDialog(List<CategoryBean> categoryBean,CategoryBean categoryEntity,int position);

        void updateProductSuccess(int position);



    }
}
