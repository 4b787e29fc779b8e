package com.bravino.code.mvp.new_entity;

/**
 * Instalment ("pay later") order summary of the home screen. The home screen only keeps a field of
 * this type; nothing of it is read yet.
 */
public class LaterOrderEntity {

}
