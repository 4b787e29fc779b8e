package com.bravino.code.mvp.view;

import com.bravino.code.entity.MemberGetChangeSetListEntity;
import com.bravino.code.mvp.base.BaseView;
import com.bravino.code.mvp.new_entity.SendMoneyEntity;

/**
 * View of the member recharge page (both MemberRechargeFragment copies), fed by
 * MemberRechargeChangeSetPresenter.
 */
public interface IMemberRechargeChangeSetView extends BaseView {

    /**
     * The recharge packages arrived.
     */
    void onGetMemberRechargeChangeSet(MemberGetChangeSetListEntity entity);

    /**
     * The bonus for the typed amount arrived.
     */
    void onGetSendMoney(SendMoneyEntity entity);
}
