package com.bravino.code.util;

import com.bravino.code.entity.MemberListEntity;

import java.util.Comparator;

/**
 * Orders member list rows by points (integral), for Collections.sort. Same contract as
 * BalanceSort: setUp(true) sorts descending, setUp(false) ascending. Values are parsed as
 * doubles, so a null or non-numeric value throws.
 */
public class IntegralSort implements Comparator<MemberListEntity.DataBean> {

    private boolean isUp = false;

    public void setUp(boolean up) {
        isUp = up;
    }

    @Override
    public int compare(MemberListEntity.DataBean o1, MemberListEntity.DataBean o2) {
        double d1 = Double.parseDouble(o1.getIntegral());
        double d2 = Double.parseDouble(o2.getIntegral());
        if (isUp)
            return Double.compare(d2, d1);
        else
            return Double.compare(d1, d2);
    }
}
