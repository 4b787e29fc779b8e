/*
 * Orders member entries by their balance strings parsed as doubles. The order is ascending by
 * default and descending once setUp(true) is called.
 */
package com.bravino.code.util;

import com.bravino.code.entity.MemberListEntity;

import java.util.Comparator;

public class BalanceSort implements Comparator<MemberListEntity.DataBean> {

    private boolean isUp = false;

    public boolean isUp() {
        return isUp;
    }

    public void setUp(boolean up) {
        isUp = up;
    }

    @Override
    public int compare(MemberListEntity.DataBean o1, MemberListEntity.DataBean o2) {
        // A balance that is not numeric makes parseDouble throw, so one bad entry stops the whole
        // sort.
        double d1 = Double.parseDouble(o1.getBalance());
        double d2 = Double.parseDouble(o2.getBalance());
        if (isUp)
            return Double.compare(d2, d1);
        else
            return Double.compare(d1, d2);
    }
}
