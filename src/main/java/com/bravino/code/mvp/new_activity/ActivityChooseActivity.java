/*
 * Presents a menu screen with a back arrow and three entries: one opens the ActivityActivity list,
 * the other two open ActivityCreateActivity and RedPackageActivity with an int extra "tag" of 2.
 * It registers with AppManager when created and removes itself when destroyed.
 */
package com.bravino.code.mvp.new_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravino.code.R;
import com.bravino.code.util.AppManager;

public class ActivityChooseActivity extends AppCompatActivity {
    @BindView(R.id.img_break)
    ImageView imgBreak;
    @BindView(R.id.activity_list)
    TextView activityList;
    @BindView(R.id.btn_activity)
    Button btnActivity;
    @BindView(R.id.btn_redpackage)
    Button btnRedPackage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose);
        // Registered with AppManager on create and removed again in onDestroy.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        ButterKnife.bind(this);
    }



    /**
     * All four clickable views share this handler; the view id picks the action.
     */
    @OnClick({R.id.img_break, R.id.activity_list, R.id.btn_activity, R.id.btn_redpackage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_break:
                finish();
                break;
            case R.id.activity_list:
                // Opens the list screen with no extras.
                startActivity(new Intent(ActivityChooseActivity.this, ActivityActivity.class));
                break;
            case R.id.btn_activity:
                Intent intent = new Intent(ActivityChooseActivity.this, ActivityCreateActivity.class);
                // Passes int 2 under "tag"; the red-package entry below sends the same value to
                // its screen.
                intent.putExtra("tag", 2);
                startActivity(intent);
                break;
            case R.id.btn_redpackage:
                Intent intent1 = new Intent(ActivityChooseActivity.this, RedPackageActivity.class);
                intent1.putExtra("tag", 2);
                startActivity(intent1);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the addActivity call in onCreate.
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }
}
