/*
 * A two-state enum for whether photo uploading is permitted; each state carries a fixed integer
 * code exposed by getValue.
 */
package com.welravia.mainapp.bulletinboard.model;

public enum  PhotosUploading {

    ALLOWED(14),
    NOT_ALLOWED(15);

    private PhotosUploading(int value) {

        this.value = value;
    }

    private final int value;

    public final int getValue() {

        return this.value;
    }

}
