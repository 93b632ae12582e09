/*
 * Marks who owns a square: one of the two sides, or NONE for an empty square.
 */
package Game;

public enum Player
{
    WHITE,
    BLACK,
    NONE
}
