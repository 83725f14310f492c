/*
 * Plain holder for one list entry. Every field has a getter except imageUrl.
 */
package applist;

/**
 * One entry of the app list, stored as JSON under "courses".
 */
public class Course {
    public String title, description, imageUrl, icon, banner, link;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getBanner() {
        return banner;
    }

    public String getLink() {
        return link;
    }
}
