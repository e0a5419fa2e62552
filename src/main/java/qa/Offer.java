/*
 * Data object filled from backend JSON by Gson, which sets the private fields by their names, so
 * renaming a field breaks the mapping; type is public so list code can set and read row kinds,
 * with 0 a normal offer row.
 */
package qa;

/** An offer, a video or a history entry of the backend; type 3, 4 or 5 is a native ad row. */
public class Offer {
    private String id, title, description, imageUrl, packageName, videoId;
    private int timer, point;
    public int type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getTimer() {
        return timer;
    }

    public int getPoint() {
        return point;
    }
}
