package com.bravino.code.entity;

/**
 * Response of getMyInfo: number of shops and of cashiers of the account.
 */
public class GetMyInfoEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The two totals.
     */
    public static class DataBean {

        private int shopCount;
        private int cashierCount;

        public int getShopCount() {
            return shopCount;
        }

        public int getCashierCount() {
            return cashierCount;
        }
    }
}
