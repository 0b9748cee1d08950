/*
 * Gravity vector of one unit along +y, slowing negative-y launches.
 */
package com.cyvalor;

public class PhysicsConst {
	final public static Vector2 GRAVITY=new Vector2(0,1);
}
