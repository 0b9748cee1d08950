/*
 * Template that fills a pooled FireworkParticle with a random age, position and velocity, so one
 * rule object can set up every firework of its type.
 */
package com.cyvalor;

class FireworkRule {
	int minAge;
	int maxAge;
	Vector2 minVelocity=new Vector2();
	Vector2 maxVelocity=new Vector2();
	int dampting;
	byte type;

	Payload[] payloads;
	int payloadCount;
	Vector2 minScrPosition=new Vector2();
	Vector2 maxScrPosition=new Vector2();

	void create(FireworkParticle firework, FireworkParticle parent) {
		// The range includes both ends, e.g. minAge 15 and maxAge 20 give 15 to 20.
		firework.age = RandomEx.nextInt(minAge, maxAge);
		firework.acceleration=RandomEx.nextVector2(minVelocity, maxVelocity);
		// A child starts at its parent's position and inherits the parent's velocity plus a random
		// offset; a launched firework gets a random screen position instead.
		if (parent != null) {
			firework.position.set(parent.position);
			firework.velocity.clearZero();
			firework.velocity.add(parent.velocity);
			firework.velocity.add(RandomEx.nextVector2(minVelocity, maxVelocity));
		} else{
			firework.position=RandomEx.nextVector2(minScrPosition, maxScrPosition);
			firework.velocity=RandomEx.nextVector2(minVelocity, maxVelocity);
		}
		firework.type=type;
		firework.inverseMass=1;
		firework.damping=dampting;
		firework.acceleration=PhysicsConst.GRAVITY;
		firework.clearAccumulator();
	}

	public void initPayloads(int payloadCount) {
		payloads = new Payload[payloadCount];
		for (int i = 0; i < payloads.length; i++) {
			payloads[i] = new Payload();
		}
		this.payloadCount = payloadCount;
	}
}
