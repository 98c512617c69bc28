// Stand-in for the YouTube Android Player API, which no registry serves: only what the app calls.
package com.google.android.youtube.player;

/**
 * Stand-in: why the player did not start.
 */
public enum YouTubeInitializationResult {
    INVALID_KEY
}
