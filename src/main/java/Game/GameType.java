/*
 * Chooses the starting layout for Board: BLANK leaves all squares empty, STANDARD sets up ordinary
 * chess, and CUSTOM uses Berolina pawns with wazirs in the four corners.
 */
package Game;

public enum GameType
{
    BLANK,
    STANDARD,
    CUSTOM
}
