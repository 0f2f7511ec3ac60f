package Adapter;

/**
 * One cell of the sign grid. The title is the sign name, which GridViewAdapter also uses as the
 * drawable name and the colour key.
 */
public class ImageItem {
    private String title;

    public ImageItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
