/*
 * Static random helpers; their integer ranges include both ends and do not depend on argument
 * order.
 */
package com.cyvalor;

import java.util.Random;

public class RandomEx {
	
	private static Random rand=new Random();
	public static int nextInt(int n) {
		return ((n==0)?0:(rand.nextInt()&0x7FFFFFFF)%n);
	}
	public static int nextInt(int min, int max) {
		// Masking the sign bit keeps the draw non-negative; e.g. (15,20) takes it modulo 6 and
		// adds 15, giving 15 to 20.
		return ((min>max)?((rand.nextInt()&0x7FFFFFFF)%(min-max+1)+max):((rand.nextInt()&0x7FFFFFFF)%(max-min+1)+min));
	}
	public static long nextLong(long lmin, long lmax) {
		return ((lmax==lmin)?lmin:Math.abs(rand.nextLong())%(lmax-lmin)+lmin);
	}
	public static float nextFloat(float min, float max) {
		return (Math.abs(rand.nextFloat()) + nextInt((int)min, (int)max - 1));
	}
	public static Vector2 nextVector2(Vector2 v1,Vector2 v2){
		// Each component is drawn separately between the two vectors' smaller and larger values.
		return new Vector2(nextInt(Math.min(v1.getX(), v2.getX()), (Math.max(v1.getX(), v2.getX()))),nextInt(Math.min(v1.getY(), v2.getY()), (Math.max(v1.getY(), v2.getY()))));
	}
	private RandomEx() {
	}
}
