// Stand-in for UMeng share (not served).
package com.umeng.socialize.media;

/**
 * Stand-in for UMeng share's UMWeb (UMeng share is not served): a web link with a title and a
 * description.
 */
public class UMWeb {

    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
