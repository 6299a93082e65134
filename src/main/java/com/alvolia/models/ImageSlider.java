/*
 * Holds five strings for one slide. They are set once by the constructor and read through getters;
 * poster and url are stored as given, without any check.
 */
package com.alvolia.models;

/**
 * One slide: an event with its poster and link.
 */
public class ImageSlider {

    private String id;
    private String poster;
    private String eventName;
    private String description;
    private String url;

    /**
     * Arguments are positional and all are strings, so callers must pass id, poster, eventName,
     * description and url in that order.
     */
    public ImageSlider(String id, String poster, String eventName, String description, String url) {
        this.id = id;
        this.poster = poster;
        this.eventName = eventName;
        this.description = description;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getPoster() {
        return poster;
    }

    public String getEventName() {
        return eventName;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
