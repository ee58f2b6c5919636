/*
 * Shows the splash layout with a zoom-in animation on its image, then after a fixed delay hands
 * over to HomeActivityPlaces.
 */
package com.talvitor.carlogbook.placesneu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvitor.carlogbook.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_places);
        init();
    }

    private void init() {
        ImageView loadImage = (ImageView) findViewById(R.id.image);
        Animation startAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.zoomin);
        loadImage.startAnimation(startAnimation);
        // The Handler is created on the main thread in onCreate. After 5000 ms it cancels the
        // animation and finishes the splash, so Back from the home screen does not return here. It
        // then starts HomeActivityPlaces.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startAnimation.cancel();
                SplashActivity.this.finish();
                Intent setIntent = new Intent(SplashActivity.this, HomeActivityPlaces.class);
                startActivity(setIntent);

            }
        }, 5000L);

    }
}
