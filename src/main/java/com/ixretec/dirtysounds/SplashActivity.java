/*
 * Shows a splash screen whose progress bar fills over five seconds and then opens the main screen.
 * onCreate binds the bar and starts a CountDownTimer. When the timer ends, the app open ad is
 * offered through MyApplication if that is the application class, and the ad step's completion
 * callback opens MainActivity.
 */
package com.ixretec.dirtysounds;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    //Log tag for this class
    private static final String LOG_TAG = "SplashActivity";
    private static final long COUNTER_TIME = 5;
    public long secondsRemaining;
    private ProgressBar progressBar;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax((int) COUNTER_TIME);

        createTimer();
    }

    private void createTimer() {
        // The bar counts milliseconds, so its range matches the 5000 ms timer and replaces the
        // maximum set in onCreate.
        progressBar.setMax(5000);
        countDownTimer =
                new CountDownTimer(5000, 50) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Seconds are rounded up: with 3200 ms left this gives 3 + 1 = 4, and the
                        // bar shows 5000 - 3200 = 1800 of 5000.
                        secondsRemaining = ((millisUntilFinished / 1000) + 1);
                        progressBar.setProgress((int) (5000-millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        secondsRemaining = 0;
                        progressBar.setProgress(5000);

                        Application application = getApplication();

                        // If the application is not an instance of MyApplication, log an error message and
                        // start the MainActivity immediately.
                        if (!(application instanceof MyApplication)) {
                            Log.e(LOG_TAG, "");
                            runAnaActivity();
                            return;
                        }

                        // Show the app open ad.
                        ((MyApplication) application)
                                .showAdIfAvailable(
                                        SplashActivity.this,
                                        () -> {

                                            // MainActivity opens only after the ad step reports
                                            // that it is done.
                                            runAnaActivity();
                                        });
                    }
                };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // A splash that is left before the bar fills opens nothing.
        countDownTimer.cancel();
        super.onDestroy();
    }

    public void runAnaActivity(){
        Intent it = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(it);
        // Closing the splash keeps Back in MainActivity from returning here.
        finish();
    }



}
