/*
 * A plain record of one stored function, copied column for column to and from the database table
 * by queryAll and insertData in MemorizeDesktopApplication.
 */
package com.selvobex.memorizedesktop.Enity;

/**
 * One stored quick function. id is 0 until the record is first inserted.
 * data01 is the icon path, data02 the shortcut id and data03 the SMS text.
 */
public class Function_Design {
    /**
     * insertData checks this against 0 to choose between insert and update. A record that keeps a
     * stored id therefore overwrites that row, and a record whose id is reset to 0 is added as a
     * new row.
     */
    private long id;
    private String title;
    /**
     * Kept as free text with no check here. TestNetWorkTest stores "3" for the network test
     * function.
     */
    private String type;
    private String message;
    /**
     * Stored as text exactly as given; nothing here checks its format.
     */
    private String time;
    private String data01;
    private String data02;
    private String data03;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getData01() {
        return data01;
    }

    public void setData01(String data01) {
        this.data01 = data01;
    }

    public String getData02() {
        return data02;
    }

    public void setData02(String data02) {
        this.data02 = data02;
    }

    public String getData03() {
        return data03;
    }

    public void setData03(String data03) {
        this.data03 = data03;
    }
}
