package model;

import java.util.ArrayList;
import java.util.Hashtable;

/** A card of a bot message: title, image and the links, articles or actions under it. */
public class CardImage {
    public final Hashtable data;
    public String title;
    public String subtitle;
    public String description;
    public String url;
    public String imageUrl;
    public ArrayList images;
    public Hashtable imagesByIndex = new Hashtable();
    public ArrayList links;
    public ArrayList articles;
    public ArrayList actions;
    public boolean hideArticlesTitle;
    public String type;
    public String image;
    public String link;
    public Hashtable metadata;
    public ArrayList elements;
    public ArrayList suggestions;

    public CardImage(Hashtable table) {
        this.data = table == null ? new Hashtable() : table;
        title = MessageMeta.string(data.get("title"));
        subtitle = MessageMeta.string(data.get("subtitle"));
        description = MessageMeta.string(data.get("description"));
        url = MessageMeta.string(data.get("url"));
        imageUrl = MessageMeta.string(data.get("image"));
        image = imageUrl;
        type = MessageMeta.string(data.get("type"));
        link = MessageMeta.string(data.get("link"));
        metadata = data.get("metadata") instanceof Hashtable ? (Hashtable) data.get("metadata") : new Hashtable();
        if (data.get("elements") instanceof ArrayList) {
            elements = (ArrayList) data.get("elements");
        }
        if (data.get("suggestions") instanceof ArrayList) {
            suggestions = (ArrayList) data.get("suggestions");
        }
        if (data.get("images") instanceof ArrayList) {
            images = (ArrayList) data.get("images");
            for (int i = 0; i < images.size(); i++) {
                imagesByIndex.put(i, images.get(i));
            }
        }
        if (data.get("links") instanceof ArrayList) {
            links = (ArrayList) data.get("links");
        }
        if (data.get("articles") instanceof ArrayList) {
            articles = (ArrayList) data.get("articles");
        }
        if (data.get("actions") instanceof ArrayList) {
            actions = (ArrayList) data.get("actions");
        }
        hideArticlesTitle = Boolean.TRUE.equals(data.get("hide_title"));
    }
}
