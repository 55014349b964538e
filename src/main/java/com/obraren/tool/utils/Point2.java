/*
 * Mutable pair of int coordinates; the no-arg constructor leaves both at zero.
 */
package com.obraren.tool.utils;

/**
 * 坐标点
 */

public class Point2 {

    public int coordX;

    public int coordY;

    public Point2() {

    }

    public Point2(int x, int y) {
        this.coordX = x;
        this.coordY = y;
    }

}
