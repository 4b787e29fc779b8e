/*
 * Shows the popu_flowers_problem layout as a closable screen. It registers itself with AppManager
 * in onCreate and removes itself in onDestroy. A tap on the close view, wired up by the binding
 * class, finishes it.
 */
package com.bravino.code.mvp.new_activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.util.AppManager;

public class FlowersProblemActivity extends Activity {
    /**
     * Set by FlowersProblemActivity_ViewBinding during ButterKnife.bind; it stays null until then.
     */
    ImageView ivClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popu_flowers_problem);
        ButterKnife.bind(this);
        // Paired with removeActivity in onDestroy, so AppManager only tracks the activity while it
        // is alive.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }
}
