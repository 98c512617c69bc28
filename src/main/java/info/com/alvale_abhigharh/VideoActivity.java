/*
 * Plays one YouTube video chosen by the caller: onCreate takes the video ID from the "URL" intent
 * extra into the static VIDEO_ID and initialises the player view with an API key read from shared
 * preferences. On success the player loads that ID, and on failure a toast shows the
 * initialisation result.
 */
package info.com.alvale_abhigharh;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import info.com.comman.SharedPreferencesUtil;

public class VideoActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener  {

    Context con;
    String videoCode;
    public static String VIDEO_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        con = this;
        // The extra must be present and contain "=", or this line throws before the player is set
        // up.
        VIDEO_ID = splitURL(getIntent().getStringExtra("URL").toString());
        YouTubePlayerView youTubeView = findViewById(R.id.youtube_view);
        youTubeView.initialize(SharedPreferencesUtil.getSharedPrefer(this, SharedPreferencesUtil.Youtube_Key), this);
    }


    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        Toast.makeText(this,
                "Oh no! " + youTubeInitializationResult.toString(),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
        youTubePlayer.loadVideo(VIDEO_ID);
    }

    /**
     * Returns the text between the first and second "="; for example "watch?v=abc&t=5" splits into
     * "watch?v", "abc&t" and "5", giving "abc&t".
     */
    public String splitURL(String url) {

        String[] result = url.split("=");
        return result[1];
    }


}
