/*
 * Stand-in for the Umeng feedback SDK's ContactActivity (a closed SDK that no registry serves): a
 * screen where the user leaves a way to be contacted, kept in the app's shared preferences with the
 * feedback conversation.
 */
package com.umeng.fb;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ContactActivity extends Activity implements View.OnClickListener {
    private EditText contactInput;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        contactInput = new EditText(this);
        contactInput.setHint("请留下您的联系方式");
        contactInput.setText(prefs.getString("contact", ""));
        layout.addView(contactInput);
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(this);
        layout.addView(save);
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        prefs.edit().putString("contact", contactInput.getText().toString().trim()).commit();
        finish();
    }
}
