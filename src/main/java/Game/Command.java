package Game;

import Pieces.BoardSquare;

/**
 * One history entry: the from and to squares, the mover, its moved flag before the move, the
 * square that stood on the destination before the move, and the notation text.
 */
public class Command
{
    int sourceX;
    int sourceY;
    int destX;
    int destY;

    Player player;
    /**
     * This is the flag before the move, restored by undo so first-move rules still apply.
     */
    boolean hasMoved;
    /**
     * A blank square when the move captured nothing; undo puts it back on the destination.
     */
    BoardSquare captured;

    public String histStr;

    Command(int sourceX, int sourceY, int destX, int destY, Player player, boolean hasMoved, String histStr)
    {
        this.sourceX = sourceX;
        this.sourceY = sourceY;

        this.destX = destX;
        this.destY = destY;

        this.player = player;
        this.hasMoved = hasMoved;
        this.histStr = histStr;
    }

    public int getSourceX()
    {
        return sourceX;
    }

    public int getSourceY()
    {
        return sourceY;
    }

    public boolean isHasMoved()
    {
        return hasMoved;
    }

    public Player getPlayer()
    {
        return player;
    }

    public int getDestY()
    {
        return destY;
    }

    public int getDestX()
    {
        return destX;
    }
}
