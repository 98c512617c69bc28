/*
 * Holds a video's title, date and link, exposed only through getters.
 */
package info.com.dto;

public class VideoGalleryDTO {
    private String title;
    private String date;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getLink() {
        return link;
    }
}
