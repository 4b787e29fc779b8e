package com.bravino.code.mvp.view;

import com.bravino.code.mvp.base.BaseView;

/**
 * View of the activity settings page (AcSettingFragment), which makes its one request itself.
 */
public interface IAcSettingView extends BaseView {
}
