/*
 * Stores the largest vertical and horizontal spans of the torso and of the whole body, and the
 * constructor sets all four together.
 */
package com.pridadex.trainai.model;

/**
 * 保存躯干与身体的最大横纵间距
 */
public class TorsoAndBodyDistance {
    /**
     * 上下左右间距
     */
    public float maxTorsoYDistance = 0f;
    public float maxTorsoXDistance = 0f;
    public float maxBodyYDistance = 0f;
    public float maxBodyXDistance = 0f;

    /**
     * Arguments run torso Y, torso X, body Y, body X; passing them in another order mixes up the
     * axes without any error.
     */
    public TorsoAndBodyDistance(float maxTorsoYDistance, float maxTorsoXDistance, float maxBodyYDistance, float maxBodyXDistance) {
        this.maxTorsoYDistance = maxTorsoYDistance;
        this.maxTorsoXDistance = maxTorsoXDistance;
        this.maxBodyYDistance = maxBodyYDistance;
        this.maxBodyXDistance = maxBodyXDistance;
    }
}
