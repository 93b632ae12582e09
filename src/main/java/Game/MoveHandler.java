/*
 * Classifies a move between two squares as vertical, horizontal, diagonal or other, and returns it
 * as a MoveType with a distance signed from the mover's side, so that forward counts as positive
 * for both White and Black.
 */
package Game;

import Pieces.BoardSquare;
import Pieces.MoveType;

public class MoveHandler
{
    public static MoveType DetermineType(BoardSquare startSquare, BoardSquare destSquare)
    {
        // A start equal to the destination also lands here, as a vertical move of distance 0.
        if(startSquare.x == destSquare.x)
        {
            //On same col
            int dist = moveSignedDist(startSquare.y, destSquare.y, startSquare.owner);
            return new MoveType(MoveType.Direction.VERT,dist);
        }
        else if (startSquare.y == destSquare.y)
        {
            //On same row
            int dist = moveSignedDist(startSquare.x, destSquare.x, startSquare.owner);
            return new MoveType(MoveType.Direction.HORIZ,dist);
        }
        else if(Math.abs(startSquare.y - destSquare.y) == Math.abs(startSquare.x -  destSquare.x))
        {
            //on same diag / abs(y1-y2) == abs(x1-x2)
            int dist = moveSignedDist(startSquare.y, destSquare.y, startSquare.owner);
            // The diagonal distance is taken from the row change, so it has the same sign as a
            // vertical move in that direction.
            return new MoveType(MoveType.Direction.DIAG,dist);
        }
        else
        {
            // L move, or invalid
            return new MoveType(MoveType.Direction.OTHER,0);
        }
    }

    /**
     * White measures end minus start and Black start minus end, so a Black piece going from row 6
     * to row 4 gives 2, the same as a White piece from 1 to 3; owner NONE gives 0.
     */
    private static int moveSignedDist(int start, int end, Player player)
    {
        if(player == Player.WHITE)
        {
            return end - start;
        }
        else if (player == Player.BLACK)
        {
            return start - end;
        }
        else
            return 0;
    }
}
