package com.lorbera.conference.Activity;

/**
 * A partner: its name, its logo's file name on the server and its description.
 */
public class Pojo1 {

    String id, name, image, desc;

    public Pojo1(String id, String name, String image, String desc) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDesc() {
        return desc;
    }
}
