package com.chu.mylibrary.Enity;

/**
 * One row of Chu_Recyle_Adapter01. img and img2 may be a resource id Integer (0 means none), a
 * Drawable or a file path String; img2 is the image at the right end of the row.
 */
public class Chu_Recyle01 {
    private Object img;
    private Object img2;
    private String t1;
    private String t2;

    public Chu_Recyle01(Object img, String t1, String t2) {
        this(img, null, t1, t2);
    }

    public Chu_Recyle01(Object img, Object img2, String t1, String t2) {
        this.img = img;
        this.img2 = img2;
        this.t1 = t1;
        this.t2 = t2;
    }

    public Object getImg() {
        return img;
    }

    public Object getImg2() {
        return img2;
    }

    public String getT1() {
        return t1;
    }

    public String getT2() {
        return t2;
    }
}
