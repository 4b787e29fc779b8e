package com.bravino.code.mvp.view;

import com.bravino.code.mvp.base.BaseView;

/**
 * View of the deposit-free (免预存) activity list (AcYuCunFragment), which loads its pages itself.
 */
public interface AcYucunListView extends BaseView {

    /**
     * An event from the default EventBus: the list header's state tags "上线中_1" and "已下线_1".
     */
    void onEventMainThread(Object event);
}
