/*
 * Supplies fixed per-level layout tables as fresh int arrays for the game's level setup: coin
 * positions as (x, y) pairs and terrain sequences as rows of three values. Both methods build a
 * new array literal on every call, so a caller may change the result without affecting later
 * calls. Neither method has shared state or any call order. A level or mode that matches no branch
 * yields null, so callers must handle a null table.
 */
package com.zalnotia.game;

public class Map {

    /** 金币位置数据(x,y) */
    public static int[][] getCoinsData(byte level) {
        int[][] returnArray = null;
        // Only levels 0 to 3 have a case; any other byte leaves returnArray null.
        switch (level) {
            case 0:
                // Ten coins with x rising from 800 to 8500 and y between 50 and 200.
                returnArray = new int[][]{{800, 150}, {950, 150}, {1500, 200}, {2300, 100}, {3500, 50}, {4800, 150}, {4950, 150}, {6500, 100}, {7300, 100}, {8500, 50},};
                break;
            case 1:
                // Fifteen coins with x rising from 950 to 9100.
                returnArray = new int[][]{{950, 150}, {1500, 50}, {2300, 90}, {2800, 150}, {3400, 150}, {4250, 150}, {4700, 100}, {5300, 150}, {5800, 180}, {6500, 130}, {6900, 100}, {7300, 70}, {7800, 150}, {8500, 70}, {9100, 30}};
                break;
            case 2:
                // Starts with the level 1 x positions but lowers the coins at x 2800 (to 50) and
                // 5800 (to 60), then adds four more up to x 13500, for nineteen coins.
                returnArray = new int[][]{{950, 150}, {1500, 50}, {2300, 90}, {2800, 50}, {3400, 150}, {4250, 150}, {4700, 100}, {5300, 150}, {5800, 60}, {6500, 130}, {6900, 100}, {7300, 70}, {7800, 150}, {8500, 70}, {9100, 30},
                        {10500, 70}, {11800, 150}, {12500, 130}, {13500, 120},};
                break;
            case 3:
                // Same nineteen entries as level 2, so changing one of them does not change the
                // other.
                returnArray = new int[][]{{950, 150}, {1500, 50}, {2300, 90}, {2800, 50}, {3400, 150}, {4250, 150}, {4700, 100}, {5300, 150}, {5800, 60}, {6500, 130}, {6900, 100}, {7300, 70}, {7800, 150}, {8500, 70}, {9100, 30},
                        {10500, 70}, {11800, 150}, {12500, 130}, {13500, 120},};
                break;
        }
        // Null for any level outside 0 to 3.
        return returnArray;
    }

    /**
     * 地形索引判断
     * read "mode" "level" -> map data
     */

    public static int[][] getMapData(final byte mode, final byte level) {
        int[][] returnArray = null;
        // In MODE_CON the level argument is ignored and one long table is returned; every other
        // mode is looked up by level.
        if (mode == GameDraw.MODE_CON) {
            /** 模式0地形数据 */
            returnArray = new int[][]{
                    {0, 5, 1},
                    {14, 1, 2},
                    {18, 2, 1},
                    {15, 5, 2},
                    {14, 1, 2},
                    {18, 1, 1},
                    {15, 5, 2},
                    {16, 1, 1},
                    {18, 5, 1},
                    {17, 1, 1},
                    {14, 1, 2},
                    {15, 5, 2},
                    {18, 1, 1},
                    {14, 1, 2},
                    {15, 5, 2},
                    {14, 1, 2},
                    {18, 5, 1},
                    {15, 5, 2},
                    {14, 1, 2},
                    {15, 5, 2},
                    {14, 1, 2},
                    {18, 1, 1},
                    {15, 5, 2},
                    {14, 1, 2},
                    {15, 5, 2},
                    {14, 1, 2},
                    {18, 1, 1},
                    {15, 5, 2},
                    {14, 1, 2},
                    {18, 5, 1},
                    {15, 5, 2},
                    {14, 1, 2},
                    {18, 5, 1},
                    {15, 5, 2},
                    {14, 1, 2},
                    {18, 5, 1},
                    {15, 5, 2},
                    {14, 1, 2},
                    {18, 1, 1},
                    {15, 5, 2},
                    {14, 1, 2},
                    {18, 1, 1},
                    {15, 5, 2},
                    {14, 1, 2},
                    {15, 5, 2},
                    {18, 3, 1},
                    {15, 5, 2},
                    {14, 1, 2},
                    {18, 5, 1},
                    {15, 5, 2},
                    {14, 1, 2},
                    {18, 3, 1},
                    {15, 5, 2},
                    {14, 1, 2},
                    {18, 2, 1},
                    {15, 5, 2},
                    {14, 1, 2},
                    {15, 5, 2},
                    {14, 1, 2},
                    {18, 1, 1},
                    {15, 5, 2},
                    {14, 1, 2},
                    {18, 5, 1},
                    {15, 5, 2},
                    {14, 1, 2},
                    {18, 5, 1},
                    {15, 5, 2},
                    {18, 3, 1},
                    {15, 5, 2},
                    {14, 1, 2},
                    {18, 5, 1},
                    {15, 5, 2},
                    {14, 1, 2},
                    {18, 5, 1},
                    {15, 5, 2},
                    {18, 3, 1},
                    {15, 5, 2},
                    {14, 1, 2},
            };
        } else {
            /** 闯关地图 */
            if (level == 0) {
                // Like every table here, it starts with the row {0, 5, 1}; this one and the other
                // three level tables all end with {18, 10, 1}, while the MODE_CON table does not.
                returnArray = new int[][]{
                        {0, 5, 1},
                        {12, 1, 2},
                        {13, 5, 2},
                        {14, 1, 2},
                        {15, 5, 2},
                        {16, 1, 1},
                        {17, 1, 1},
                        {16, 1, 2},
                        {15, 5, 2},
                        {14, 1, 2},
                        {13, 5, 2},
                        {12, 5, 2},
                        {13, 5, 2},
                        {14, 1, 2},
                        {15, 5, 2},
                        {16, 1, 1},
                        {17, 1, 1},
                        {16, 1, 2},
                        {15, 5, 2},
                        {14, 1, 2},
                        {13, 5, 2},
                        {12, 5, 2},
                        {18, 10, 1},
                };
            } else if (level == 1) {
                // Level 1 repeats {0, 5, 2} in the middle of the sequence, while level 0 uses row
                // 0 only at the start.
                returnArray = new int[][]{
                        {0, 5, 1},
                        {13, 1, 2},
                        {16, 5, 2},
                        {13, 5, 2},
                        {0, 5, 2},
                        {12, 1, 2},
                        {15, 1, 1},
                        {14, 1, 2},
                        {15, 1, 2},
                        {13, 5, 2},
                        {14, 5, 2},
                        {12, 5, 2},
                        {0, 5, 2},
                        {15, 1, 1},
                        {14, 1, 2},
                        {15, 1, 2},
                        {14, 1, 1},
                        {13, 5, 2},
                        {16, 5, 2},
                        {0, 5, 2},
                        {13, 5, 2},
                        {12, 1, 2},
                        {18, 10, 1},
                };
            } else if (level == 2) {
                // Thirty-five rows, longer than levels 0 and 1.
                returnArray = new int[][]{
                        {0, 5, 1},
                        {14, 1, 2},
                        {16, 5, 2},
                        {13, 5, 2},
                        {12, 1, 2},
                        {16, 5, 2},
                        {13, 5, 2},
                        {12, 5, 2},
                        {15, 1, 1},
                        {14, 1, 2},
                        {12, 1, 2},
                        {14, 1, 1},
                        {13, 5, 2},
                        {0, 5, 2},
                        {12, 5, 2},
                        {15, 1, 1},
                        {14, 1, 2},
                        {12, 1, 2},
                        {14, 1, 1},
                        {13, 5, 2},
                        {12, 5, 2},
                        {0, 5, 2},
                        {13, 5, 2},
                        {12, 1, 2},
                        {12, 5, 2},
                        {15, 1, 1},
                        {14, 1, 2},
                        {12, 1, 2},
                        {14, 1, 1},
                        {13, 5, 2},
                        {12, 5, 2},
                        {0, 5, 2},
                        {13, 5, 2},
                        {12, 1, 2},
                        {18, 10, 1},
                };
            } else if (level == 3) {
                // Forty-one rows, the longest of the level tables.
                returnArray = new int[][]{
                        {0, 5, 1},
                        {15, 1, 2},
                        {16, 5, 2},
                        {17, 1, 2},
                        {16, 5, 2},
                        {15, 1, 1},
                        {14, 1, 1},
                        {12, 1, 2},
                        {13, 5, 2},
                        {17, 1, 2},
                        {13, 5, 2},
                        {12, 5, 2},
                        {16, 5, 2},
                        {15, 1, 2},
                        {16, 5, 2},
                        {17, 1, 2},
                        {16, 5, 2},
                        {15, 1, 1},
                        {14, 1, 1},
                        {12, 1, 2},
                        {13, 5, 2},
                        {17, 1, 2},
                        {13, 5, 2},
                        {12, 5, 2},
                        {16, 5, 2},
                        {15, 1, 2},
                        {16, 5, 2},
                        {15, 1, 1},
                        {14, 1, 1},
                        {12, 1, 2},
                        {13, 5, 2},
                        {12, 1, 2},
                        {13, 5, 2},
                        {15, 1, 1},
                        {14, 1, 1},
                        {12, 1, 2},
                        {13, 5, 2},
                        {12, 1, 2},
                        {13, 5, 2},
                        {12, 5, 2},
                        {18, 10, 1},
                };
            }
        }
        // Null when the mode is not MODE_CON and level is not 0 to 3.
        return returnArray;
    }
}
