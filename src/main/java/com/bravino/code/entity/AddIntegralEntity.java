package com.bravino.code.entity;

import com.bravino.code.mvp.new_entity.IntegralToPayEntity;

/**
 * Response of getAddIntegral (points added to a member): the member afterwards, the same answer
 * getIntegralToPay gives.
 */
public class AddIntegralEntity extends IntegralToPayEntity {
}
