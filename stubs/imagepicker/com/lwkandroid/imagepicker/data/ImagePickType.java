package com.lwkandroid.imagepicker.data;

/**
 * Stand-in for the outside image-picker library: how many images a pick may return.
 */
public enum ImagePickType {
    MULTI
}
