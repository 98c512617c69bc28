// Stand-in for the YouTube Android Player API, which no registry serves: only what the app calls.
package com.google.android.youtube.player;

/**
 * Stand-in: the player handed to OnInitializedListener.onInitializationSuccess.
 */
public interface YouTubePlayer {

    void loadVideo(String videoId);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
