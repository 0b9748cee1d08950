/*
 * Single-rule burst of up to 32 same-coloured dots from the point given by setPosition; its rule
 * has no payloads, so an expired particle spawns nothing further.
 */
package com.cyvalor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.zalnotia.gamepackage.Unt;

public class FireworksExplosion extends Fireworks {
	public int[] _colorP=new int[3];
	@Override
	public void initFireworksSize() {
		maxFireworks=32;
		ruleCount=1;
	}

	@Override
	public void initFireworkRules() {
		rules[0].type=1;
		rules[0].initPayloads(0);
		rules[0].minAge=15;
		rules[0].maxAge=20;
		rules[0].minVelocity=new Vector2(0,-10);
		rules[0].maxVelocity=new Vector2(10,5);
		rules[0].dampting=1;
		rules[0].minScrPosition=new Vector2(160,160);
		rules[0].maxScrPosition=new Vector2(160,160);
	}
	public void setPosition(int x,int y){
		// Only fireworks created after this call use the new origin; the minimum and maximum are
		// equal, so every particle starts exactly there.
		rules[0].minScrPosition=new Vector2(x, y);
		rules[0].maxScrPosition=new Vector2(x, y);
		
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		paint(canvas,paint,0,0);
		
	}
	public void paint(Canvas canvas, Paint paint,int ox,int oy) {
		
		for(int i=0;i<fireworks.length;i++){
			if(fireworks[i].type!=0){
				paint.setColor(Color.rgb(_colorP[0],_colorP[1],_colorP[2]));
				// Dot size shrinks with remaining age, e.g. age 12 draws 2x2 and age 7 draws 1x1;
				// ox and oy shift the whole burst.
				if(fireworks[i].age>20){
					Unt.fillRect(canvas,paint,fireworks[i].position.x+ox,fireworks[i].position.y+oy,3,3);
				}else if(fireworks[i].age>10){
					Unt.fillRect(canvas,paint,fireworks[i].position.x+ox,fireworks[i].position.y+oy,2,2);
				}else{
					Unt.fillRect(canvas,paint,fireworks[i].position.x+ox,fireworks[i].position.y+oy,1,1);
				}
			}
		}
	}

	@Override
	public void onUpdate(int index) {
		createPayloads(index);
		
	}

	
}
