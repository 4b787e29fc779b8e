package com.bravino.code.entity;

/**
 * Kind of coupon or ticket shown on the coupon detail screens. Screens pass the constant's name()
 * in the Intent extra "type" and compare it with name() on the receiving side.
 */
public enum CardType {
    /** WeChat card coupon (discount, voucher, gift, group-buy ... coupon). */
    WX,
    /** Hotel booking. */
    JIUDIAN,
    /** Koubei (Alipay) ticket. */
    KOUBEI,
    /** Gift exchanged for member points. */
    LIPIN,
    /** Admission ticket or group-buy coupon. */
    MENPIAOANDTUANGOU
}
