/*
 * Integer point mass advanced by a simple Euler step in integrate. Position moves by the old
 * velocity, then velocity gains the acceleration plus the accumulated force scaled by inverseMass,
 * and the force accumulator is emptied.
 */
package com.cyvalor;

public class Particle {
	Vector2 position = new Vector2();
	Vector2 velocity = new Vector2();
	Vector2 acceleration = new Vector2();
	Vector2 forceAccum = new Vector2();
	int inverseMass = 1;
	int mass = 1;
	int damping = 1;

	public void integrate(int duration) {
		if (duration > 0) {
			position.addScaleVector2(velocity, duration);
			// Copied so the shared acceleration vector, which may be PhysicsConst.GRAVITY, is not
			// changed when forces are added.
			Vector2 resultingAcc = new Vector2(acceleration);
			resultingAcc.addScaleVector2(forceAccum, inverseMass);
			// E.g. velocity (0,-28), acceleration (0,1) and duration 1: y moves by -28 and
			// velocity becomes (0,-27).
			velocity.addScaleVector2(resultingAcc, duration);
			clearAccumulator();
		}
	}

	public void addForce(Vector2 force) {
		forceAccum.add(force);
	}

	public void clearAccumulator() {
		forceAccum.clearZero();
	}

	public int realPow(int damping, int duration) {
		return 1;
	}

	public Vector2 getPosition() {
		return position;
	}
	public int getPositionX() {
		return position.x;
	}
	public int getPositionY() {
		return position.y;
	}

	public int getMass() {
		return mass;
	}

	public int getInverseMass() {
		return inverseMass;
	}

	public int getDamping() {
		return damping;
	}

	public void setPosition(int x, int y) {
		position.x = x;
		position.y = y;
	}

	public void setPosition(Vector2 v) {
		position.x = v.x;
		position.y = v.y;
	}

	public void setVelocity(Vector2 v) {
		velocity.x = v.x;
		velocity.y = v.y;

	}

	public void setAcceleration(Vector2 v) {
		acceleration.x = v.x;
		acceleration.y = v.y;

	}

	public void setDamping(int damping) {
		this.damping = damping;

	}

	public void setMass(int m) {
		this.mass = m;

	}
}
