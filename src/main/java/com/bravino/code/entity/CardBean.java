package com.bravino.code.entity;

/**
 * One option of an options picker (e.g. the number of receipt copies): its position and the text
 * the picker shows.
 */
public class CardBean {

    private int id;
    private String cardNo;

    public CardBean(int id, String cardNo) {
        this.id = id;
        this.cardNo = cardNo;
    }

    /**
     * Text shown for this option in the picker.
     */
    public String getPickerViewText() {
        return cardNo;
    }
}
