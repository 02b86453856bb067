/*
 * Plain holder of four int bounds and a rand value, printable via toString.
 */
package com.allen.libraries.views.bean;

public class Coordinate {
	public int l;
	public int t;
	public int b;
	public int r;
	public int rand;

	@Override
	public String toString()
	{
		return "Coordinate [l=" + l + ", t=" + t + ", b=" + b + ", r=" + r
				+ ", rand=" + rand + "]";
	}
}
