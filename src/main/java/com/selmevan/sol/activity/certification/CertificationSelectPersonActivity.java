/*
 * Screen that only shows the activity_certification_select_person layout; callers open it through
 * the static show method, which starts it from the given Context with a plain intent.
 */
package com.selmevan.sol.activity.certification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selmevan.sol.R;

public class CertificationSelectPersonActivity extends AppCompatActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, CertificationSelectPersonActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_select_person);
    }
}
