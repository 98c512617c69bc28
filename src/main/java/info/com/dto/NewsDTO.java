/*
 * One news item with title, news, image and msg text, each with a getter and a setter, so code can
 * build one field by field.
 */
package info.com.dto;

public class NewsDTO {
    private String title;
    private String news;
    private String image;
    private String msg;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNews() {
        return news;
    }

    public void setNews(String news) {
        this.news = news;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
