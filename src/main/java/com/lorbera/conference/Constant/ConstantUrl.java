package com.lorbera.conference.Constant;

/**
 * The conference server's addresses, under one base URL that the system property "conference.url"
 * can change.
 */
public class ConstantUrl {

    public static final String base = System.getProperty("conference.url", "http://localhost:8080/");

    // Sent as the "Token" header of every request.
    public static final String header = "conference-app";

    public static final String days = base + "days";
    public static final String sessions = base + "sessions";
    public static final String partners = base + "partners";
    public static final String notifications = base + "notifications";
    public static final String profile = base + "profiles";

    public static final String upload = base + "upload/";
    public static final String uploads = base + "uploads/";
}
