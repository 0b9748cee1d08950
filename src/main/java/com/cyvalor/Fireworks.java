/*
 * Keeps a fixed pool of firework particles and the rules that create them. Each update ages every
 * live particle; when one expires, it is marked dead and the subclass hook onUpdate decides what
 * it spawns. Subclasses must set maxFireworks and ruleCount in initFireworksSize, because the
 * constructor calls it before allocating the pool. They then fill the rules in initFireworkRules.
 */
package com.cyvalor;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Fireworks {
	FireworkRule[] rules;
	int ruleCount;
	int maxFireworks;
	FireworkParticle[] fireworks;
	private int indexParticle;
	private int indexRule;
	public void create(byte type,FireworkParticle parent){
		// A type's rule is stored at index type-1. The write cursor wraps, so once the pool is
		// full the oldest slot is reused even if it is still live.
		rules[type-1].create(fireworks[indexParticle], parent);
		indexParticle=(indexParticle+1)%maxFireworks;
	}
	public void create(byte type,int number,FireworkParticle parent){
		for(int i=0;i<number;i++){
			create(type,parent);
		}
	}
	public void createNew(int index){
		for (int j = 0; j < rules[indexRule].payloadCount; j++) {
			create((byte) 1, 1, null);
		}
	}
	public void createPayloads(int index){
		// A copy of the parent, as the children may take over the parent's own slot.
		FireworkParticle parent=new FireworkParticle();
		parent.position.set(fireworks[index].position);
		parent.velocity.set(fireworks[index].velocity);
		for(int j=0;j<rules[indexRule].payloadCount;j++){
			create(rules[indexRule].payloads[j].type,rules[indexRule].payloads[j].count,parent);
		}
	}
	public void update(int duration){
		for(int i=0;i<maxFireworks;i++){
			if(fireworks[i].type>0){
				if(fireworks[i].update(duration)){
					// indexRule must be set before onUpdate runs, because createPayloads and
					// createNew read it.
					indexRule=fireworks[i].type-1;
					fireworks[i].type=0;
					onUpdate(i);
				}
			}
		}
		
	}
	public abstract void initFireworkRules();
	public abstract void initFireworksSize();
	public abstract void onUpdate(int index);
	public abstract void paint(Canvas canvas,Paint paint);
	public Fireworks() {
		initFireworksSize();
		fireworks=new FireworkParticle[maxFireworks];
		for(int i=0;i<fireworks.length;i++){
			fireworks[i]=new FireworkParticle();
			
		}
		rules=new FireworkRule[ruleCount];
		for(int i=0;i<rules.length;i++){
			rules[i]=new FireworkRule();
		}
		initFireworkRules();
		
	}
	
}
