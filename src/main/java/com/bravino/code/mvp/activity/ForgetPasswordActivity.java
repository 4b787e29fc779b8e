/*
 * Help screen for a forgotten password. onCreate titles the page and registers the activity with
 * AppManager. onViewCliced handles the three tappable views by id: the link label opens
 * WebViewActivity at a fixed support address and closes this screen, and the back icon and finish
 * button just close it.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.mvp.new_activity.WebViewActivity;
import com.bravino.code.util.AppManager;

/**
 * 忘记密码帮助
 */

public class ForgetPasswordActivity extends AppCompatActivity {

    TextView tvUrl;
    Button btnFinish;
    ImageView btn_back;
    TextView tv_tittle;

    public void onViewCliced(View view) {
        switch (view.getId()) {
            case R.id.tv_url:
                Intent intent = new Intent(ForgetPasswordActivity.this, WebViewActivity.class);
                // The page address is passed under the "url" extra key.
                intent.putExtra("url", "https://support.example");
                startActivity(intent);
                // Because this screen finishes here, pressing back on the web page skips the help
                // screen.
                finish();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_finish:
                finish();
                break;
            default:
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword);
        // Binding must happen before the title is set, because tv_tittle is null until then.
        ButterKnife.bind(this);
        tv_tittle.setText("忘记密码-帮助");
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }
}
