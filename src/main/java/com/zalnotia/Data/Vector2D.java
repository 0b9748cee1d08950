/*
 * Mutable two-dimensional float vector with length, in-place normalizing, dot product, a signed
 * angle between vectors and rotation; getBounceVelocity combines getRad and rotationX to turn an
 * incoming velocity into a rebound.
 */
package com.zalnotia.Data;

public class Vector2D {
        public float x,y;
        public Vector2D(float x,float y){
                this.x=x;
                this.y=y;
        }
        /** 向量 的模
         */
        public  float length(){
                return (float) Math.sqrt(x*x+y*y);
        }
        /**单位化向量
         */
        public void normalize (){
                float len=length();
                // A zero vector stays zero instead of dividing by zero into NaN.
                if (len==0) {
                        x=0;y=0;
                }else{
                        x/=len;
                        y/=len;
                }
        }
        /**向量X点乘向量Y
         */
        public static  float vectorDotVector(Vector2D X,Vector2D Y){
                return X.x*Y.x+X.y*Y.y;
        }
        /**返回两个向量之间的弧度
         */
        public static  double getRad(Vector2D X,Vector2D Y){
                double f = vectorDotVector(X,Y)/X.length()/Y.length();
                double rad;
                // A cosine within 1e-8 of zero counts as perpendicular and takes PI/2 directly.
                if (f < 0.00000001 && f > -0.00000001) {
                	rad = MathEx.PI / 2;
                } else {
					rad = MathEx.actCos(f);
				}
                // Signed by the turn from X to Y: clockwise is negative.
                if (X.x * Y.y - X.y * Y.x < 0) {
                        rad = -rad;
                }
        		return rad;
        }
        /**旋转向量V 弧度为rad 
         */
        public static Vector2D  rotationX (Vector2D v,double rad){
                      // Standard rotation matrix applied to v; v itself is left unchanged and a
                      // new vector is returned.
                      double fCos=Math.cos(rad);
                      double fSin=Math.sin(rad);
              double x=v.x*fCos-v.y*fSin;
                      double y =v.x*fSin+v.y*fCos;
                  
               return new Vector2D((float) x,(float)y);

        }
        /**获取反弹后的速度
         */
        public static Vector2D getBounceVelocity(Vector2D vec,Vector2D vecLine,Vector2D norLine)   {
         double radFlag= getRad(vec, vecLine);
      
         int flagDir;
         // Only the sign of the angle from vec to the line is kept, and it picks the rotation
         // direction.
         if (radFlag>=0) {
                flagDir=1;
        }else {
                flagDir=-1;
        }
         double rad=getRad(vec, norLine);
         if (rad<=0) {
                // A non-positive angle to the normal becomes PI + 2*rad, so -PI/4 becomes PI/2.
                rad=MathEx.PI+2*rad ;
        }
        return  rotationX(vec, flagDir*rad);
        }
        
}
