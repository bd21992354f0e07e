/*
 * Shows a layout chosen at runtime by appending the "clicked" intent extra to "tpg0_" and looking
 * that name up as a layout resource, so "3" selects tpg0_3.
 */
package com.valsanor.opera;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class page extends AppCompatActivity {

    private String clicked;
    private static int contentViewID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        clicked = intent.getStringExtra("clicked");
        contentViewID = getResources().getIdentifier("tpg0_"+clicked,"layout",getPackageName());
        setContentView(contentViewID);
    }
}
