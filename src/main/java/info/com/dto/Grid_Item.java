package info.com.dto;

import android.graphics.Bitmap;

/**
 * One tile of the home grid: its icon and its title.
 */
public class Grid_Item {
    private Bitmap image;
    private String title;

    public Grid_Item(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
