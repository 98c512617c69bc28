/*
 * Holds one stavan entry's title and URL, plus a flag telling whether that entry is marked as
 * playing, with plain getters and setters.
 */
package info.com.dto;

public class StavanDTO {
    private boolean isPlaying;
    private String stavan_title;
    private String stavan_url;

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean playing) {
        this.isPlaying = playing;
    }

    public String getStavan_title() {
        return stavan_title;
    }

    public void setStavan_title(String stavan_title) {
        this.stavan_title = stavan_title;
    }

    public String getStavan_url() {
        return stavan_url;
    }

    public void setStavan_url(String stavan_url) {
        this.stavan_url = stavan_url;
    }
 }
