/*
 * Shows one group's details, which arrive as a sticky EventBus String array, and offers an editor
 * menu item that opens EditorNewGroupActivity. Views are bound in onCreate before the activity
 * registers for events. This order matters because a sticky event can be delivered during
 * registration.
 */
package com.bravino.code.mvp.new_activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.util.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupDetailsActivity extends ToolbarBaseActivity {

    public GroupDetailsActivity() {
    }

    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_group_details;
    }

    TextView editStoreName;
    TextView editGroupName;
    TextView editPersonName;
    TextView editPhone;
    TextView tvTitle;
    private String mGroupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registering after bind matters: a pending sticky String[] can be handed to
        // getGroupDetails right here, and that handler writes to the bound text fields.
        EventBus.getDefault().register(this);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getGroupDetails(String[] item) {
        mGroupId = item[4];
        editStoreName.setText(item[0]);
        editGroupName.setText(item[1]);
        editPersonName.setText(item[2]);
        editPhone.setText(item[3]);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tvTitle.setText("小组详情");
        toolbar.inflateMenu(R.menu.menu_editor);
        // Returns true only for the editor item, marking it as handled; other items fall through
        // as unhandled.
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.editor) {
                startActivity(new Intent(this, EditorNewGroupActivity.class));
                return true;
            }
            return false;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops delivery of further events to this instance.
        EventBus.getDefault().unregister(this);
    }
}
