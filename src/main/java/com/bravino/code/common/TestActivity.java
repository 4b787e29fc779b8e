/*
 * Opens the pad_numeric layout on its own, with no further setup or logic.
 */
package com.bravino.code.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bravino.code.R;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pad_numeric);
    }
}
