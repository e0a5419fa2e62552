/*
 * Covers VideoFragment and YTVideoActivity: the list of videos not yet credited, the no-network
 * guard, and the countdown that credits a video only when it reaches zero. play() builds the
 * player from the intent the fragment started. watch() runs the clock past the countdown, waits
 * for the credit to finish the player, then pauses and resumes MainActivity as on returning to the
 * list. credited() counts the first user's history entries on the backend.
 */
package app.profile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quickmoney.rewards.R;
import com.quickmoney.rewards.ui.activity.YTVideoActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import qa.Offer;
import za.AppState;

public class VideoZoneTest extends AppTest {

    VideoFragment videos() throws InterruptedException {
        VideoFragment zone = (VideoFragment) open(R.id.nav_videos);
        until(() -> zone.binding.shimmer.getVisibility() == View.GONE);
        return zone;
    }

    /** Taps the row and opens the YTVideoActivity that it asks for. */
    ActivityController<YTVideoActivity> play(VideoFragment zone, int position) {
        tapRow(zone.binding.recycler, position);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Robolectric only records startActivity, so the player is built here from the recorded
        // intent, which carries the same extras.
        return Robolectric.buildActivity(YTVideoActivity.class, intent).setup();
    }

    /** Plays the row's video to its end, then comes back to the list. */
    Intent watch(VideoFragment zone, int position) throws InterruptedException {
        YTVideoActivity video = play(zone, position).get();
        // idleFor moves the paused looper's clock forward, so the countdown's posted ticks run
        // without real waiting; one second beyond secondsLeft covers the last tick.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(video.secondsLeft + 1));
        until(video::isFinishing);
        controller.pause().resume();
        return video.getIntent();
    }

    int credited() {
        return backend.user(0).getAsJsonArray("history").size();
    }

    @Test
    public void listShowsUncreditedVideosWithAdRows() throws Exception {
        // Video 2 is marked as credited, so the backend leaves it out of the list. The two added
        // copies of the first video raise the count so that an ad row falls at position 3, and
        // Video 3 moves up to position 1.
        JsonObject entry = new JsonObject();
        entry.addProperty("kind", "videos");
        entry.addProperty("id", "2");
        backend.user(0).getAsJsonArray("history").add(entry);
        JsonArray videos = backend.data.getAsJsonArray("videos");
        videos.add(videos.get(0));
        videos.add(videos.get(0));
        VideoFragment zone = videos();
        assertEquals("Video Zone", zone.binding.toolbar.title.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.navigation).getVisibility());
        assertEquals(1, ((android.view.ViewGroup) zone.binding.frame.findViewById(R.id.BANNER)).getChildCount());
        assertEquals(5, zone.videos.size());
        assertEquals("Video 3", ((Offer) zone.videos.get(1)).getTitle());
        assertEquals(4, zone.adapter.getItemViewType(3));
    }

    @Test
    public void emptyListOrNoNetworkShowsNoVideos() throws Exception {
        backend.data.add("videos", new JsonArray());
        assertEquals(View.VISIBLE, videos().binding.noResult.getVisibility());
        activity.onBackPressed();
        int requests = backend.requests;
        // With no active network the fragment only shows no_internet. The unchanged request count
        // shows that nothing was sent.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(R.id.nav_videos);
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(requests, backend.requests);
    }

    @Test
    public void watchingToTheEndCreditsTheVideo() throws Exception {
        ActivityController<YTVideoActivity> player = play(videos(), 0);
        YTVideoActivity video = player.get();
        Intent intent = video.getIntent();
        // The intent carries the video's id and its point value, 5 here, which the timer text
        // repeats.
        assertEquals("1", intent.getStringExtra("id"));
        assertEquals(5, intent.getIntExtra("point", 0));
        assertEquals("https://www.youtube.com/embed/video-1",
                shadowOf((WebView) video.findViewById(R.id.player)).getLastLoadedUrl());
        TextView timer = video.findViewById(R.id.timer);
        assertEquals("10 s left · +5 coins", timer.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals("1 s left · +5 coins", timer.getText().toString());
        Thread.sleep(200); // room for an early credit to arrive
        shadowOf(getMainLooper()).idle();
        // At 1 s left the player is still open and nothing has been credited, so the credit comes
        // only at zero.
        assertFalse(video.isFinishing());
        assertEquals(0, credited());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        until(video::isFinishing);
        // 40 coins plus the video's 5 points give 45.
        assertEquals(45, prefs().getInt("wallet"));
        // The credit sets AppState.reloadPending; creditedVideoLeavesTheListWhichReloadsBelowFive
        // shows it cleared again after MainActivity resumes.
        assertTrue(AppState.reloadPending);
    }

    @Test
    public void leavingEarlyCreditsNothingAndARepeatIsRefused() throws Exception {
        VideoFragment zone = videos();
        // The player is destroyed before its countdown ends, and then 20 s of clock runs. No
        // credit follows, so the countdown stops with the activity.
        play(zone, 0).pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(0, credited());

        Intent watched = watch(zone, 0);
        // A second player for the video that was just credited runs its full countdown. The
        // backend answers "Already credited", which is shown as a toast, and this player stays
        // open.
        ActivityController<YTVideoActivity> again = Robolectric.buildActivity(YTVideoActivity.class, watched).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        until(() -> "Already credited".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.get().isFinishing());
        assertEquals(1, credited());
    }

    @Test
    public void creditedVideoLeavesTheListWhichReloadsBelowFive() throws Exception {
        JsonArray videos = backend.data.getAsJsonArray("videos");
        // Three copies of the first video, with ids 4 to 6, leave enough rows that one credit
        // keeps the list at five rows or more.
        for (int i = 4; i <= 6; i++) {
            JsonObject video = videos.get(0).getAsJsonObject().deepCopy();
            video.addProperty("id", "" + i);
            videos.add(video);
        }
        VideoFragment zone = videos();
        int requests = backend.requests;
        watch(zone, 0);
        // The only extra request is the credit itself: the credited row is removed from the
        // seven-row list without fetching the list again, and reloadPending is cleared.
        assertEquals(7, zone.videos.size());
        assertEquals("Video 2", ((Offer) zone.videos.get(0)).getTitle());
        assertEquals(requests + 1, backend.requests);
        assertFalse(AppState.reloadPending);

        // Cutting the list to four rows means the next credit leaves fewer than five, which makes
        // the fragment fetch the list again. Videos 1 and 2 are now credited, so the new list has
        // videos 3 to 6 plus one ad row, five rows in all, with Video 3 first.
        zone.videos.subList(4, 7).clear();
        watch(zone, 0);
        until(() -> zone.videos.size() == 5);
        assertEquals("Video 3", ((Offer) zone.videos.get(0)).getTitle());
    }

    @Test
    public void backAndBackKeyReturnToTheBar() throws Exception {
        videos().binding.toolbar.back.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.navigation).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProfileFragment);

        View root = videos().binding.frame;
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.navigation).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProfileFragment);
    }
}
