package com.bravino.code.contracts;

import com.bravino.code.entity.ProductDetailBean;

/**
 * Add/edit product form: the presenter uploads the picture, saves the product and loads one for
 * editing; the view takes the results.
 */
public interface AddProductContract {

    interface View {
        void uploadImageSuccess(String image);

        void uploadProductSuccess(boolean isAdd);

        void clearCache();

        void setProductDetail(ProductDetailBean result);
    }
}
