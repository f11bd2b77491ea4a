/*
 * An AppCompat screen that sets R.layout.activity_flexible_space as its content in onCreate and
 * implements AppBarLayout.OnOffsetChangedListener; onOffsetChanged, like start, runs no code.
 */
package com.tortelin.trainer.assistant.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tortelin.trainer.assistant.R;
import com.google.android.material.appbar.AppBarLayout;

public class FlexibleSpaceExampleActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {

    public static void start(Context context) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flexible_space);

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    }
}
