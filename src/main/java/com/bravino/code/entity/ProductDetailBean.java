/*
 * Describes one product for the detail screen: identity, picture, prices and code as text, three
 * channel booleans at the top level, and a list of ExpandBean entries with each channel's category
 * and flags. All fields are read-only through getters. Nothing links the top-level booleans to the
 * entries in expand, so the two can disagree.
 */
package com.bravino.code.entity;

import java.util.List;

/**
 * One product as getProdectDetail returns it; expand holds one entry per channel (typeId 0
 * self-service, 1 delivery, 2 table order) with its category and flags.
 */
public class ProductDetailBean {

    private String id;
    private String productPic;
    private String productTitle;
    /**
     * Prices stay text; parse them before comparing productPrice with originPrice.
     */
    private String productPrice;
    private String originPrice;
    private String productCode;
    private int sequenceType;
    private boolean ziZhuGouWu;
    private boolean waiSongDaoJia;
    private boolean saoMaDianCan;
    /**
     * Nothing ties list position to typeId, so find a channel's entry by its typeId rather than by
     * index.
     */
    private List<ExpandBean> expand;

    public String getId() {
        return id;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getProductCode() {
        return productCode;
    }

    public int getSequenceType() {
        return sequenceType;
    }

    public boolean isZiZhuGouWu() {
        return ziZhuGouWu;
    }

    public boolean isWaiSongDaoJia() {
        return waiSongDaoJia;
    }

    public boolean isSaoMaDianCan() {
        return saoMaDianCan;
    }

    public List<ExpandBean> getExpand() {
        return expand;
    }

    public static class ExpandBean {
        private int typeId;
        private String categoryId;
        private String categoryName;
        private boolean isHot;
        private boolean isOffer;
        private boolean putaway;

        public int getTypeId() {
            return typeId;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        /**
         * The getter name is "is" plus the field name isHot, hence the doubled prefix.
         */
        public boolean isIsHot() {
            return isHot;
        }

        public boolean isIsOffer() {
            return isOffer;
        }

        public boolean isPutaway() {
            return putaway;
        }
    }
}
