package com.bravino.code.entity;

/**
 * Response of getChangeHeadImg (store the uploaded head image URL for the user). The screen only
 * needs to know that the reply arrived, so no field of it is read.
 */
public class ChangeHeadImgEntity {

}
