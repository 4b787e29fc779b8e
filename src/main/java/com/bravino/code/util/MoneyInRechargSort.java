package com.bravino.code.util;

/**
 * Orders member recharge records by amount, for Collections.sort: the same order MoneySort gives
 * consumption records (setUp(true) descending, setUp(false) ascending).
 */
public class MoneyInRechargSort extends MoneySort {
}
