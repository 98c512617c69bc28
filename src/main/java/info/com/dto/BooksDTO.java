/*
 * One book, filled by Gson from the reply's "title" and "image" keys.
 */
package info.com.dto;

public class BooksDTO {
    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
