/*
 * A particle whose update returns true once its age drops below zero.
 */
package com.cyvalor;

class FireworkParticle extends Particle{
	int age;
	byte type;
	public boolean update(int duration){
		super.integrate(duration);
		age -= duration;
		return (age < 0);
	}
}
