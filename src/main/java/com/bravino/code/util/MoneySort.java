package com.bravino.code.util;

import com.bravino.code.entity.MemberConsumptionAndRechargeEntity;

import java.util.Comparator;

/**
 * Orders member consumption records by amount, for Collections.sort. Same contract as
 * BalanceSort: setUp(true) sorts descending, setUp(false) ascending. Values are parsed as
 * doubles, so a null or non-numeric value throws.
 */
public class MoneySort implements Comparator<MemberConsumptionAndRechargeEntity.DataBean> {

    private boolean isUp = false;

    public void setUp(boolean up) {
        isUp = up;
    }

    @Override
    public int compare(MemberConsumptionAndRechargeEntity.DataBean o1,
                       MemberConsumptionAndRechargeEntity.DataBean o2) {
        double d1 = Double.parseDouble(o1.getMoney());
        double d2 = Double.parseDouble(o2.getMoney());
        if (isUp)
            return Double.compare(d2, d1);
        else
            return Double.compare(d1, d2);
    }
}
