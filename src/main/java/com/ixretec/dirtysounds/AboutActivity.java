package com.ixretec.dirtysounds;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the logo, the app's name and description, a contact address and the privacy link.
 */
public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
