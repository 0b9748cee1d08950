/*
 * Checks the integer particle step and the fireworks pool through their public fields and getters,
 * and bounds RandomEx's results by sampling them many times.
 */
package com.cyvalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Particle.integrate, the fireworks pool's reuse and expiry, and RandomEx's ranges. */
public class ParticleTest {
	@Test
	public void integrateMovesByTheOldVelocityThenAddsAccelerationAndForceOnce() {
		Particle p = new Particle();
		p.setVelocity(new Vector2(2, 3));
		p.setAcceleration(new Vector2(0, 1));
		p.addForce(new Vector2(1, 0));
		// Position moves by the old velocity times 2, giving (4, 6); velocity then gains
		// acceleration plus force times 2, giving (4, 5).
		p.integrate(2);
		assertEquals(4, p.getPositionX());
		assertEquals(6, p.getPositionY());
		assertEquals(4, p.velocity.x);
		assertEquals(5, p.velocity.y);
		// After these steps velocity.x stays 4 while y gains the acceleration's 1, so the force
		// counts in one step only.
		p.integrate(0);
		p.integrate(1);
		assertEquals(8, p.getPositionX());
		assertEquals(4, p.velocity.x);
		assertEquals(6, p.velocity.y);
	}

	static int live(Fireworks f) {
		int n = 0;
		for (FireworkParticle p : f.fireworks)
			n += p.type != 0 ? 1 : 0;
		return n;
	}

	@Test
	public void thePoolReusesItsOldestSlotsAndEmptiesAsParticlesAge() {
		FireworksExplosion f = new FireworksExplosion();
		f.setPosition(50, 60);
		f.create((byte) 1, 3, null);
		assertEquals(3, live(f));
		assertEquals(50, f.fireworks[0].position.x);
		f.create((byte) 1, 40, null);
		// 43 particles were asked for, yet 32 are live, so the pool keeps 32 at most.
		assertEquals(32, live(f));
		for (int t = 0; t < 15; t++)
			f.update(1);
		assertEquals(32, live(f));
		for (int t = 0; t < 6; t++)
			f.update(1);
		// Particles live through 15 ticks of 1 and are all gone by 21.
		assertEquals(0, live(f));
	}

	@Test
	public void randomsStayInTheirRanges() {
		assertEquals(0, RandomEx.nextInt(0));
		for (int i = 0; i < 500; i++) {
			int a = RandomEx.nextInt(5), b = RandomEx.nextInt(5, 2);
			assertTrue(a >= 0 && a < 5 && b >= 2 && b <= 5);
			Vector2 v = RandomEx.nextVector2(new Vector2(0, -10), new Vector2(10, 5));
			assertTrue(v.x >= 0 && v.x <= 10 && v.y >= -10 && v.y <= 5);
		}
	}
}
