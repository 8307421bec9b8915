package com.syvetor.main;

import android.os.Bundle;
import com.aldenex.hqzj.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main screen: it holds the main tab.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
