package com.lorbera.conference.Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A conference day (id, date, desc) or one of its sessions (id, session_name, desc).
 */
public class Pojo {

    String id, date, session_name, desc;

    public Pojo(String id, String date, String session_name, String desc) {
        this.id = id;
        this.date = date;
        this.session_name = session_name;
        this.desc = desc;
    }

    /**
     * One Pojo per record of a server list. A field that a record lacks is left empty.
     */
    public static ArrayList<Pojo> list(JSONArray list) throws JSONException {
        ArrayList<Pojo> pojos = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            pojos.add(new Pojo(o.optString("id"), o.optString("date"), o.optString("session_name"), o.optString("desc")));
        }
        return pojos;
    }

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getSession_name() {
        return session_name;
    }

    public String getDesc() {
        return desc;
    }
}
