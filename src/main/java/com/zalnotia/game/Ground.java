package com.zalnotia.game;

/**
 * Builds the terrain of one row of Map.getMapData: lines joined end to end from (ox, oy), left to
 * right, in map coordinates (y up). len is the row's length factor and high its height factor.
 * Every row but the cliff ends at the height it starts at, so the track keeps its level and the
 * stars of Map.getCoinsData stay above it.
 */
public class Ground {
	/** Map units of one length factor and of one height factor. */
	static final int LEN = 200;
	static final int HIGH = 50;

	public static Line[] getGround(byte type, float ox, float oy, int len, int high) {
		// One length or height factor maps to 200 or 50 units, e.g. len 2 and high 3 give l = 400
		// and h = 150.
		float l = LEN * len;
		float h = HIGH * high;
		switch (type) {
		// The kicker's rises add up to h (26 + 3 + 2 + 1 thirty-seconds), so the final -h ends it
		// level.
		case 12: // kicker: a steep climb, rounded over in small steps so that its crest always
				 // launches the rider, then a long gentle descent
			return build(ox, oy, new float[] { 13 * l / 16, l / 8, l / 8, l / 8, 4 * l }, new float[] {
					13 * h / 16, 3 * h / 32, h / 16, h / 32, -h });
		case 13: // dip: straight down, straight up
			return build(ox, oy, new float[] { l, l }, new float[] { -h, h });
		// The seven rises of h/7 cancel the two drops of h/2.
		case 14: // dip: a short steep drop, a long gentle climb, then a level run-out; the climb's
				 // crest throws the rider a little way, over the run-out's snowball
			return build(ox, oy, new float[] { l / 2, l / 2, 4 * l / 7, 4 * l / 7, 4 * l / 7, 4 * l / 7,
					4 * l / 7, 4 * l / 7, 4 * l / 7, 3 * l / 2, l, l }, new float[] { -h / 2, -h / 2,
					h / 7, h / 7, h / 7, h / 7, h / 7, h / 7, h / 7, 0, 0, 0 });
		// The two drops of h/2 are cancelled by the one rise of h.
		case 15: // valley: down, a long level floor, a gentle climb, then a level run-out
			return build(ox, oy, new float[] { l / 4, l / 4, l / 4, l / 4, l / 4, l / 4, l / 4, l / 4,
					l / 4, l / 4, l / 4, l, l / 2 }, new float[] { -h / 2, -h / 2, 0, 0, 0, 0, 0, 0, 0, 0,
					0, h, 0 });
		case 16: // mesa: a gentle climb, a level top, a drop
			return build(ox, oy, new float[] { 2 * l, l, l }, new float[] { h, 0, -h });
		case 17: // trench: a drop, a level floor, a gentle climb
			return build(ox, oy, new float[] { l, l, 2 * l }, new float[] { -h, 0, h });
		case 18: // cliff: a long level lip to jump from, a steep drop far below zero, then the
				 // floor of the pit; the next row rises from it as a wall
			float drop = oy + 4 * HIGH * high;
			// The floor sits 4 * HIGH * high below zero whatever oy is, e.g. oy 160 and high 1
			// give drop 360 and a floor at -200. The run of drop/4 + 1 keeps the slope just under
			// 4: 360 over 91.
			return build(ox, oy, new float[] { 4 * LEN + 80 * len, drop / 4 + 1, LEN + 30 * len },
					new float[] { 0, -drop, 0 });
		// Any type not listed, not only 0, gives one level line of half a length.
		default: // 0: level ground
			return build(ox, oy, new float[] { l / 2 }, new float[] { 0 });
		}
	}

	/**
	 * Each line starts where the last one ended. dy needs at least dx.length entries, and an empty
	 * dx gives an empty array.
	 */
	private static Line[] build(float x, float y, float[] dx, float[] dy) {
		Line[] lines = new Line[dx.length];
		for (int i = 0; i < lines.length; i++) {
			lines[i] = Line.createLine(x, y, x + dx[i], y + dy[i]);
			x += dx[i];
			y += dy[i];
		}
		return lines;
	}
}
