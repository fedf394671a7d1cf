package com.velmetra.openads.domain;

/**
 * Strategy of a placement: which extra ad follows its videos (id, type, how many plays between),
 * and the network app ids to switch to for that ad (thirdPlatInfo names the network).
 */
public class HJAdDto {
    private String nextAdvertId;
    private String nextAdvertType;
    private int countPoints;
    private String oldAppId;
    private String newAppId;
    private String thirdPlatInfo;
    private String newAdCode;

    public String getNextAdvertId() {
        return nextAdvertId;
    }

    public String getNextAdvertType() {
        return nextAdvertType;
    }

    public int getCountPoints() {
        return countPoints;
    }

    public String getOldAppId() {
        return oldAppId;
    }

    public String getNewAppId() {
        return newAppId;
    }

    public String getThirdPlatInfo() {
        return thirdPlatInfo;
    }

    public String getNewAdCode() {
        return newAdCode;
    }

    @Override
    public String toString() {
        return "HJAdDto{nextAdvertId=" + nextAdvertId + ", nextAdvertType=" + nextAdvertType
                + ", countPoints=" + countPoints + ", oldAppId=" + oldAppId + ", newAppId=" + newAppId
                + ", thirdPlatInfo=" + thirdPlatInfo + ", newAdCode=" + newAdCode + "}";
    }
}
