/*
 * Mutable pair of public int coordinates X and Y.
 */
package com.allen.libraries.views.bean;

public class Point {
    public int X;
    public int Y;
}
