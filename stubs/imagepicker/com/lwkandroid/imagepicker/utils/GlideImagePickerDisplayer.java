package com.lwkandroid.imagepicker.utils;

/**
 * Stand-in for the outside image-picker library: names Glide as the picker's image loader.
 */
public class GlideImagePickerDisplayer {
}
