/*
 * Holds request option flags with fixed defaults: probability output and multi crop on, keypoints,
 * detection skipping, direction skipping and quality info off, side "face".
 */
package com.selmevan.mylibrary.http.bean;

public class OrcConfigure {
    private boolean output_prob = true;
    private boolean output_keypoints = false;
    private boolean skip_detection = false;
    private boolean without_predicting_direction = false;
    private boolean multi_crop = true;
    private String side = "face";
    private boolean quality_info = false;
}
