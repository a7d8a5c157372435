/*
 * A string holder for a target's value, image path, reached value, reached image and name. The
 * two-argument constructor sets only val and imagePath.
 */
package com.pridadex.trainai.info;

public class TargetInfo {

    public String imagePath;
    public String reachImagePath;
    public String val;
    public String reachVal;
    public String targetName;

    public TargetInfo() {
    }

    public TargetInfo(String val, String imagePath) {
        this.val = val;
        this.imagePath = imagePath;
    }
}
