/*
 * Four-rule firework tree in a 128-slot pool. A type-1 rocket rises straight up and, when it
 * expires, splits into types 3, 4 and 2, which spawn further particles through createPayloads.
 */
package com.cyvalor;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class FireworksFlowers extends Fireworks {
	
	public int _colorP;
	byte[]imgId;
	@Override
	public void initFireworksSize() {
		maxFireworks=128;
		ruleCount=4;
		// Allocated here because this runs inside the superclass constructor, right after
		// maxFireworks is known; it holds one random value per slot.
		imgId=new byte[maxFireworks];
		Random r=new Random();
		for(int i=0;i<imgId.length;i++){
			imgId[i]=(byte) (Math.abs(r.nextInt())%7);
		}
	}
	public void setPosition(int x,int y){
		rules[0].minScrPosition=new Vector2(x, y);
		rules[0].maxScrPosition=new Vector2(x, y);
		
	}

	@Override
	public void initFireworkRules() {
		// One rocket yields 14 direct children. Each of its 4 type-2 children adds 2 type-4, and
		// each of the 13 type-4 particles adds 5 type-3, giving 87 descendants in all.
		rules[0].initPayloads(3);
		rules[0].payloads[0].type=3;
		rules[0].payloads[0].count=5;
		rules[0].payloads[1].type=4;
		rules[0].payloads[1].count=5;
		rules[0].payloads[2].type=2;
		rules[0].payloads[2].count=4;		
		rules[0].type=1;
		rules[0].minAge=20;
		rules[0].maxAge=25;
		// Equal bounds make the launch velocity exactly (0,-28), so the rocket goes straight up.
		rules[0].minVelocity=new Vector2(0,-28);
		rules[0].maxVelocity=new Vector2(0,-28);
		rules[0].minScrPosition=new Vector2(160,160);
		rules[0].maxScrPosition=new Vector2(160,160);
		rules[0].dampting=1;
		

		
		rules[1].initPayloads(1);
		rules[1].payloads[0].type=4;
		rules[1].payloads[0].count=2;
		rules[1].type=2;
		rules[1].minAge=5;
		rules[1].maxAge=10;
		rules[1].minVelocity=new Vector2(-1,-6);
		rules[1].maxVelocity=new Vector2(1,-1);
		rules[1].dampting=1;
		
		rules[2].initPayloads(0);
		rules[2].type=3;
		rules[2].minAge=5;
		rules[2].maxAge=10;
		rules[2].minVelocity=new Vector2(-7,-7);
		rules[2].maxVelocity=new Vector2(7,-1);
		rules[2].dampting=1;
		
		rules[3].initPayloads(1);
		rules[3].payloads[0].type=3;
		rules[3].payloads[0].count=5;
		rules[3].type=4;
		rules[3].minAge=5;
		rules[3].maxAge=10;
		rules[3].minVelocity=new Vector2(-4,-4);
		rules[3].maxVelocity=new Vector2(4,-1);
		rules[3].dampting=1;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {	
	}

	

	@Override
	public void onUpdate(int index) {
		createPayloads(index);
		
	}

	
}
