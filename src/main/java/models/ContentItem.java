package models;

/**
 * One page of the content screen; link and clickable are kept as the document gives them.
 */
public class ContentItem {

    /**
     * All four keys must be strings in each item; a missing one fails the whole fetch.
     */
    public final String title, text, link, clickable;

    public ContentItem(String title, String text, String link, String clickable) {
        this.title = title;
        this.text = text;
        this.link = link;
        this.clickable = clickable;
    }
}
