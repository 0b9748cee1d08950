/*
 * Small numeric helpers: degree and radian conversion using the float PI constant, a remainder
 * that insists on a positive divisor, arctangent approximations that the two-argument and arcsine
 * forms build on, and three decimal roundings that work on the digit characters of
 * Double.toString.
 */
package com.zalnotia.Data;

public class MathEx {
    public static final float PI=3.1415925f;
    public static double radToAngle (double rad){
            return ((180 * rad ) / PI);
    }
    public static double angleToRad (double angle){
            return PI * angle/180;
    }

    public static int MOD(int x,int y){
                 // y must be positive; Java's % keeps the sign of x, so MOD(-7,3) is -1.
                 if (y <= 0)
                 {
                         throw new IllegalArgumentException();
                 }
                 return x % y;
    }

    /** Aproximation for the <code>arctan()</code> method.
        @param radian The value whose arctangent is to be returned.
        @return The arctangent of the argument.
    */
    public static double actTan(double radian){
            double retval;
            // Rational approximation x/(1+0.28x²) for |x|≤1, so actTan(1) gives about 0.781
            // against PI/4 ≈ 0.785; larger inputs use the same form on 1/x, offset by PI/2 with
            // the sign of x.
            if(Math.abs(radian) <= 1)
                    retval = radian / (1 + 0.28 * sqr(radian));
            else {
                    retval = -radian / (sqr(radian) + 0.28);
                    if(radian < -1)
                            retval += -Math.PI / 2;
                    else
                            retval += Math.PI / 2;
            }
            return retval;
    }

 

    /** Aproximation for the <code>atan2()</code> method.
        @param y The y coordinate.
        @param x The x coordinate.
        @return The angle in range <code>[-PI,PI]</code>.
    */
    public static double actTan(double y, double x){
            double retval;
            // Quadrant fix-up around actTan(y/x): for (-1,-1) it yields -(PI - 0.781) ≈ -2.36, and
            // x == 0 gives ±PI/2 by the sign of y.
            if(y == 0 && x == 0) retval = 0.0;
            else if(x > 0) retval = actTan(y/x);
            else if(x < 0) {
                    if(y < 0) retval = -(Math.PI - actTan(y/x));
                    else retval = Math.PI - actTan(-y/x);
            }
            else {
                    if(y >= 0) retval = Math.PI/2;
                    else retval = -Math.PI/2;
            }
            return retval;
    }

    public static double actSin(double radian){
            double retval;
            // |radian| must be below 1; at ±1 the square root is 0.
            retval = actTan(radian/Math.sqrt(1.0-sqr(radian))); // arcsin = arctan(r/sqrt(1-r^2))
            return retval;
    }

    public static double actCos(double radian){
            return 0;
    }

    public static double sqr(double x){
            return x*x;
    }
    
	/**
	 * 四舍五入 保留位小数
	 * @param operand 要处理的数值
	 * @param saveBitNum 保留的小数位数
	 */
    public static double round(double operand, int saveBitNum) {
		// i is the index of the decimal point, and digits past i+saveBitNum are overwritten with
		// char 0, which Double.parseDouble strips like trailing whitespace. round(2.346,2) sees 6
		// ≥ 5, bumps the 4 to 5 and returns 2.35, while a value with no digits to drop comes back
		// unchanged.
		int i = Double.toString(operand).indexOf(".");
		char[] ch = Double.toString(operand).toCharArray();
		if ((i + 1 + saveBitNum) < ch.length) {
			int t;
			if (Character.digit(ch[i + saveBitNum + 1], 10) < 5) {
				for (int j = i + saveBitNum + 1; j < ch.length; j++) {
					ch[j] = 0;
				}
				return Double.parseDouble(new String(ch));
			} else {
				for (int j = i + saveBitNum + 1; j < ch.length; j++) {
					ch[j] = 0;
				}
				if (saveBitNum == 0) {
					// One more on the whole part, away from zero, so a 9 carries: 9.5 gives 10.
					return Double.parseDouble(new String(ch, 0, i)) + (operand < 0 ? -1 : 1);
				} else {
					t = Character.digit(ch[i + saveBitNum], 10) + 1;
					// A 9 would carry, so the call retries with one decimal fewer: round(2.396,2)
					// becomes round(2.396,1), which gives 2.4.
					if (t == 10) {
						t = 0;
						ch[i + saveBitNum] = String.valueOf(t).charAt(0);
						return round(operand, (saveBitNum - 1));
					} else {
						ch[i + saveBitNum] = String.valueOf(t).charAt(0);
						return Double.parseDouble(new String(ch));
					}
				}
			}
		} else
			return operand;
	}
    public static double round1(double operand, int saveBitNum) {
		// Cuts the extra digits without rounding: round1(2.349,2) gives 2.34.
		int i = Double.toString(operand).indexOf(".");
		char[] ch = Double.toString(operand).toCharArray();
		if ((i + 1 + saveBitNum) < ch.length) {
			for (int j = i + saveBitNum + 1; j < ch.length; j++) {
				ch[j] = 0;
			}
			return Double.parseDouble(new String(ch));
		} else
			return operand;
	}
    /**
     * Bumps the last kept digit whenever any digit is dropped, whatever its value: round2(2.341,2)
     * gives 2.35, and a 9 there falls back to round with one decimal fewer.
     */
    public static double round2(double operand, int saveBitNum) {
		int i = Double.toString(operand).indexOf(".");
		char[] ch = Double.toString(operand).toCharArray();
		if ((i + 1 + saveBitNum) < ch.length) {
			int t;
			for (int j = i + saveBitNum + 1; j < ch.length; j++) {
				ch[j] = 0;
			}
			if (saveBitNum == 0) {
				return Double.parseDouble(new String(ch, 0, i)) + (operand < 0 ? -1 : 1);
			} else {
				t = Character.digit(ch[i + saveBitNum], 10) + 1;
				if (t == 10) {
					t = 0;
					ch[i + saveBitNum] = String.valueOf(t).charAt(0);
					return round(operand, saveBitNum - 1);
				} else {
					ch[i + saveBitNum] = String.valueOf(t).charAt(0);
					return Double.parseDouble(new String(ch));
				}
			}
		} else
			return operand;
	}
}
