/*
 * Holds one product row and lets it travel between screens as a Parcel. writeToParcel and the
 * Parcel constructor handle the same five fields in the same order, and CREATOR rebuilds instances
 * from them. edit is left out of both, so every rebuilt copy starts with edit false.
 */
package com.bravino.code.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One product row of getProductList. edit is screen state only.
 */
public class ProductEntity implements Parcelable {

    private String productId;
    private String productTitle;
    private String productPic;
    private String productPrice;
    private int sales;
    /**
     * transient also keeps it out of Java serialization; only setEdit changes it.
     */
    private transient boolean edit;

    public ProductEntity() {
    }

    /**
     * Reads must follow writeToParcel's order exactly: id, title, picture, price, then sales. A
     * swap shifts every later value.
     */
    protected ProductEntity(Parcel in) {
        productId = in.readString();
        productTitle = in.readString();
        productPic = in.readString();
        productPrice = in.readString();
        sales = in.readInt();
    }

    public static final Creator<ProductEntity> CREATOR = new Creator<ProductEntity>() {
        @Override
        public ProductEntity createFromParcel(Parcel in) {
            return new ProductEntity(in);
        }

        @Override
        public ProductEntity[] newArray(int size) {
            return new ProductEntity[size];
        }
    };

    public String getProductId() {
        return productId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public int getSales() {
        return sales;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(productTitle);
        dest.writeString(productPic);
        dest.writeString(productPrice);
        dest.writeInt(sales);
    }
}
