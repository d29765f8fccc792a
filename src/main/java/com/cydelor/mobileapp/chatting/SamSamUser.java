package com.cydelor.mobileapp.chatting;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Member info stored at users/{uid}. A Java bean, so Kotlin reads both picture and getPicture().
 */
@IgnoreExtraProperties
public class SamSamUser {
    private int userId;
    private String nickname = "";
    private String picture = "";
    private int badge_chat;
    private int badge_guest_booking;
    private int badge_host_booking;

    public SamSamUser() {
    }

    @Exclude
    public int getUserId() { return userId; }

    @Exclude
    public void setUserId(int userId) { this.userId = userId; }

    public String getNickname() { return nickname; }

    public void setNickname(String nickname) { this.nickname = nickname; }

    public String getPicture() { return picture; }

    public void setPicture(String picture) { this.picture = picture; }

    public int getBadge_chat() { return badge_chat; }

    public void setBadge_chat(int badge_chat) { this.badge_chat = badge_chat; }

    public int getBadge_guest_booking() { return badge_guest_booking; }

    public void setBadge_guest_booking(int badge_guest_booking) { this.badge_guest_booking = badge_guest_booking; }

    public int getBadge_host_booking() { return badge_host_booking; }

    public void setBadge_host_booking(int badge_host_booking) { this.badge_host_booking = badge_host_booking; }
}
