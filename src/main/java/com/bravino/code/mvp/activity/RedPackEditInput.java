/*
 * Lets the user enter or view one line of text and sends it back to the caller with result code 4
 * under the "tag" extra. The caller's int extra "tag" chooses the mode: 1 pre-fills the
 * "description" extra as read-only, 2 pre-fills it as editable, and any other value starts empty.
 * ButterKnife binding must run before initUI, and the result Intent must exist before the OK
 * button can be handled. The BackHandledInterface methods do nothing here.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.interfaces.BackHandledInterface;
import com.bravino.code.util.AppManager;

public class RedPackEditInput extends AppCompatActivity implements BackHandledInterface {

    EditText etRedpackageMan;
    ImageView img_break;
    Button btn_ok;

    /**
     * Created once in onCreate and filled only when OK is tapped.
     */
    Intent intent;  //意图对象

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_break:
                finish();
                break;
            case R.id.btn_ok:
                swichpostionforselectertime();
                break;
        }
    }

    /**
     * The entered text is returned as a String under "tag", the same key the caller used to pass
     * the int mode.
     */
    private void swichpostionforselectertime() {
        intent.putExtra("tag", etRedpackageMan.getText().toString());
        setResult(4, intent);
        this.finish();
    }

    /**
     * Mode read from the launching intent, defaulting to 0 when the extra is absent.
     */
    int tag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpackedit);
        // Fills etRedpackageMan and the click bindings, which initUI needs right after.
        ButterKnife.bind(this);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        intent = new Intent();
        initUI();

    }

    public void initUI() {
        // Example: when tag is 1 the description is shown and the field is disabled. When tag is 2
        // it is shown and stays editable.
        tag = getIntent().getIntExtra("tag", 0);
        if (tag == 1) {
            etRedpackageMan.setText(getIntent().getStringExtra("description"));
            etRedpackageMan.setEnabled(false);
        }
        if (tag == 2) {
            etRedpackageMan.setText(getIntent().getStringExtra("description"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate so that AppManager stops holding this activity.
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {

    }

    @Override
    public void popBackSelectedFragment(BaseFragment defaultFragment) {

    }
}
