package com.bravino.code.mvp.activity;

import com.bravino.code.mvp.new_activity.BalanceActivity;

/**
 * Bank-card list opened from the old "Me" tab (Minefragment). The list itself, its layout and its
 * request (getBankCardList) are BalanceActivity's, the settlement card screen of the new "Me"
 * pages; this class adds reflesh(), which card rows call after a card was deleted
 * (BankCardAdpter casts its context to BankActivity for that).
 */
public class BankActivity extends BalanceActivity {

    /**
     * Reloads the card list from the server.
     */
    public void reflesh() {
        getBankCardList();
    }
}
