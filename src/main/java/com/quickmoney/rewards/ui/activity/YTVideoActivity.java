/*
 * Counts down the seconds passed in the intent while the video page plays, then asks the backend
 * to credit the video. run shows the time and reposts itself on the main handler each second until
 * the count passes zero; the reply, delivered on the main thread by ApiClient, stores the new
 * wallet, sets AppState.reloadPending and closes the screen, or shows the backend's message and
 * stays.
 */
package com.quickmoney.rewards.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.quickmoney.rewards.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import wa.ApiClient;
import za.AppState;
import za.AppUtils;
import za.UserPrefs;

/** Plays a video (its embed page in a WebView) and credits it once its timer has run down. */
public class YTVideoActivity extends AppCompatActivity implements Runnable, Callback<JsonObject> {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public UserPrefs prefs;
    public TextView timerView;
    public int secondsLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yt_video);
        prefs = new UserPrefs(this);
        WebView player = findViewById(R.id.player);
        player.getSettings().setJavaScriptEnabled(true);
        player.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("video_id"));
        timerView = findViewById(R.id.timer);
        secondsLeft = getIntent().getIntExtra("timer", 0);
        // The first call draws the full time at once instead of after a one-second delay.
        run();
    }

    /** Shows the seconds left, once a second; at zero the video credit is asked for. */
    @Override
    public void run() {
        timerView.setText(getString(R.string.video_timer, secondsLeft, getIntent().getIntExtra("point", 0)));
        // Post-decrement: with timer 3 the screen shows 3, 2, 1 and 0, and the request goes out on
        // the fourth run, about three seconds in, leaving secondsLeft at -1.
        if (secondsLeft-- > 0) {
            handler.postDelayed(this, 1000);
            return;
        }
        // id arrives as a string extra; a missing or non-numeric value makes parseInt throw
        // NumberFormatException here.
        int id = Integer.parseInt(getIntent().getStringExtra("id"));
        ApiClient.getInstance(this).getService()
                .creditVideo(AppUtils.buildRequest("", "", "", "", "", 12, id, prefs.getToken()))
                .enqueue(this);
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject body = response.body();
        if (AppUtils.isSuccess(body)) {
            prefs.putInt("wallet", body.get("wallet").getAsInt());
            AppState.reloadPending = true;
            finish();
        } else {
            AppUtils.showMessage(this, body.get("message").getAsString());
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable th) {
        AppUtils.showMessage(this, th.getMessage());
    }

    @Override
    protected void onDestroy() {
        // Leaving before the timer ends credits nothing
        handler.removeCallbacks(this);
        super.onDestroy();
    }
}
