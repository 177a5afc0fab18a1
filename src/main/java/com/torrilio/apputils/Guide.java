/*
 * Holds one manual entry's title, image, keywords and paragraph, or marks an ad row when isNative
 * is set. The no-argument constructor leaves the strings null and is used by CustomAdapter for
 * those ad rows.
 */
package com.torrilio.apputils;

public class Guide {

    String title;
    String image;
    String keywords;
    String paragraph;

    boolean isNative = false;

    public Guide() {

    }

    public Guide(String title, String image, String keywords, String paragraph) {

        this.title = title;
        this.image = image;
        this.keywords = keywords;
        this.paragraph = paragraph;
    }

    public String getTitle() {

        return title;
    }

    public String getImage() {

        return image;
    }

    public String getKeywords() {

        return keywords;
    }

    public String getParagraph() {

        return paragraph;
    }

    public boolean isNative() {

        return isNative;
    }

}
