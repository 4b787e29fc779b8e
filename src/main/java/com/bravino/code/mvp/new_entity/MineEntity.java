package com.bravino.code.mvp.new_entity;

/**
 * One entry of the "Mine" grid menu: title and icon resource.
 */
public class MineEntity {

    private String mine_title;
    private int mine_pic;  // drawable resource id

    public String getMine_title() {
        return mine_title;
    }

    public void setMine_title(String mine_title) {
        this.mine_title = mine_title;
    }

    public int getMine_pic() {
        return mine_pic;
    }

    public void setMine_pic(int mine_pic) {
        this.mine_pic = mine_pic;
    }
}
