/*
 * Holds one list row: a label, an image value and an identifier.
 */
package com.selvobex.memorizedesktop.Enity;

public class Recyle01 {
    private String t1;
    /**
     * Typed as Object, so readers must cast back to whatever type the caller stored.
     */
    private Object img1;
    /**
     * Boxed Long, so it may be null.
     */
    private Long id;

    public Recyle01(String t1, Object img1, Long id) {
        this.t1 = t1;
        this.img1 = img1;
        this.id=id;
    }

    public String getT1() {
        return t1;
    }

    public void setT1(String t1) {
        this.t1 = t1;
    }

    public Object getImg1() {
        return img1;
    }

    public void setImg1(Object img1) {
        this.img1 = img1;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
