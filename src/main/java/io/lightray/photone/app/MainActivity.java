package io.lightray.photone.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.lightray.photone.R;

/** The launcher activity: hosts the navigation graph's fragments. */
public final class MainActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}
}
