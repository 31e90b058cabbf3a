package com.ss.android.lark.stub;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the sign-in service's enterprise login page (outside: a sign-in service is not
 * rebuilt). It takes the KA_LOGIN action and shows the login config it was handed.
 */
public class KaLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView config = new TextView(this);
        config.setText(getIntent().getStringExtra("login_config"));
        setContentView(config);
    }
}
