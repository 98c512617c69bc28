package info.com.dto;

/**
 * One row of abhigrah_table; the field names are its column names.
 */
public class AbhigrahDTO {
    private String title;
    private String content;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}
