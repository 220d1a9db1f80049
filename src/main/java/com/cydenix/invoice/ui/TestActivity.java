/*
 * Shows the activity_test layout as its content when created, and holds no other logic or state.
 */
package com.cydenix.invoice.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cydenix.invoice.R;

public class TestActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
