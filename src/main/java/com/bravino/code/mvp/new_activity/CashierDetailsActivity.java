/*
 * Displays one staff member's details, taken from a sticky ListBean event, and opens
 * EditorCashierActivity from the toolbar's edit item. onCreate binds views, registers with
 * EventBus and AppManager and starts the password field masked; onViewClicked switches the masking
 * to follow the checkbox. The most recently created instance is kept in a static field until that
 * instance is destroyed.
 */
package com.bravino.code.mvp.new_activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.entity.GetSiteUserListEntity;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.util.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashierDetailsActivity extends ToolbarBaseActivity {
    /**
     * onDestroy clears this only if it still points at the instance being destroyed, so a newer
     * screen's reference survives an older one's destruction.
     */
    public static CashierDetailsActivity instance;
    TextView tvTitle;
    TextView editCashierName;
    TextView editCashierRole;
    TextView editCashierPhone;
    TextView editCashierStore;
    TextView editCashierGroup;
    TextView editAccount;
    TextView editCashierPwd;
    CheckBox cbOpenPwd;

    private String ShopID;
    private String GroupID;
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        instance = this;
        // Registration comes after binding because a sticky event is delivered during register and
        // getCaisherDetails writes into the bound text views.
        EventBus.getDefault().register(this);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        cbOpenPwd.setChecked(false);
        // Masking starts out matching the unchecked box, so the password stays hidden until the
        // box is checked.
        editCashierPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getCaisherDetails(GetSiteUserListEntity.DataBean.ListBean ass){
        Log.e("ToolbarBaseActivity", "getRoleMsg: " + ass.getShopName() );
        editCashierName.setText(ass.getName());
        editCashierPhone.setText(ass.getTelphone());
        editCashierRole.setText(ass.getTypeName());
        editCashierStore.setText(ass.getShopName());
        editCashierGroup.setText(ass.getGroupName());
        editCashierPwd.setText(ass.getPassword());
        // The numeric ID is converted to text and shown as the account.
        editAccount.setText(String.valueOf(ass.getID()));
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tvTitle.setText("员工详情");
        toolbar.inflateMenu(R.menu.menu_editor);
        // The editor item returns true to mark the click handled; any other item returns false.
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.editor:
                    startActivity(new Intent(CashierDetailsActivity.this, EditorCashierActivity.class));
                    return true;
            }
            return false;
        });
    }


    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_cashier_details;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Checked shows the password as plain text and unchecked masks it again; only the display
     * changes, never the field's text.
     */
    public void onViewClicked() {
        if(cbOpenPwd.isChecked()){
            editCashierPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else {
            editCashierPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

        }
    }
}
