/*
 * Holds one shop category that screens pass to each other as a Parcelable. Only categoryId and
 * name cross the parcel. The selected and edit flags are not written, so a copy that is read back
 * always starts with both false.
 */
package com.bravino.code.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One product category of a shop (getCategoetList rows). selected and edit are screen state only.
 */
public class CategoryBean implements Parcelable {

    private String categoryId;
    private String name;
    /**
     * Being transient, Gson also skips this field in both directions, so server JSON can never set
     * it.
     */
    private transient boolean selected;
    private transient boolean edit;

    public CategoryBean() {
    }

    protected CategoryBean(Parcel in) {
        // The reads must follow writeToParcel's order, categoryId and then name; swapping either
        // side swaps the two values.
        categoryId = in.readString();
        name = in.readString();
    }

    public static final Creator<CategoryBean> CREATOR = new Creator<CategoryBean>() {
        @Override
        public CategoryBean createFromParcel(Parcel in) {
            return new CategoryBean(in);
        }

        @Override
        public CategoryBean[] newArray(int size) {
            return new CategoryBean[size];
        }
    };

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeString(name);
    }
}
