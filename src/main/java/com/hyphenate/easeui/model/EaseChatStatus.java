/*
 * Immutable record of one status entry, holding an id, a sender id, a receiver id and a creation
 * time, all set by the constructor.
 */
package com.hyphenate.easeui.model;

public class EaseChatStatus {
    /**
     * Every construction overwrites these empty defaults, so null arguments stay null.
     */
    private String id="";
    private String fromUserId="";
    private String toUserId="";
    private String createdAt="";


    public EaseChatStatus(String id, String fromUserId,String toUserId,String createdAt){
        this.id= id;
        this.fromUserId= fromUserId;
        this.toUserId= toUserId;
        this.createdAt= createdAt;
    }

    public String getId() {
        return id;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
