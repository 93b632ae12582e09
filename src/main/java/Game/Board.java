/*
 * Holds the grid of BoardSquare objects and builds the starting position from a GameType. BLANK
 * fills every square with empty squares owned by NONE. Any other type puts blanks on the middle
 * rows and the classic back ranks on rows 0 and 7, with ordinary pawns for STANDARD and Berolina
 * pawns otherwise; CUSTOM then swaps the four corner rooks for wazirs. getPiece and setPiece are
 * the bounds-checked accessors the game logic uses, and findPieces looks for blockers on the
 * squares strictly between two squares.
 */
package Game;

import Pieces.BerolinaPawn;
import Pieces.Bishop;
import Pieces.BoardSquare;
import Pieces.King;
import Pieces.Knight;
import Pieces.Pawn;
import Pieces.Queen;
import Pieces.Rook;
import Pieces.Wazir;

public class Board
{
    /**
     * Both default to 8 and the constructor overwrites them; piece setup writes the fixed rows 0,
     * 1, 6 and 7 and columns 0 to 7, so it needs a board at least 8 by 8.
     */
    int height = 8;
    int width = 8;

    private GameType type;

    /**
     * Indexed [x][y]: the first index is the column and the second the row, with row 0 as White's
     * back rank.
     */
    private BoardSquare[][] boardValues;

    public Board(int width, int height, GameType type)
    {
        this.height = height;
        this.width = width;
        this.type = type;

        boardValues = new BoardSquare[height][width];
        if(type == GameType.BLANK)
        {
            for (int i = 0; i < width; i++)
                for (int j = 0; j < height; j++)
                    boardValues[i][j] = new BoardSquare(i,j,Player.NONE);
        }
        else
        {
            // Only rows 2 to height-3 get blanks here; SetPieces fills rows 0, 1, 6 and 7, so on
            // the 8-row board every square ends up non-null.
            for (int i = 0; i < width; i++)
                for (int j = 2; j < height-2; j++)
                    boardValues[i][j] = new BoardSquare(i,j,Player.NONE);

            SetPieces();

            // CUSTOM runs SetPieces first, so it also gets the Berolina pawns, and only then are
            // the corner rooks replaced.
            if(type == GameType.CUSTOM)
                setCustomPieces();
        }
    }

    private void SetPieces()
    {
        setupRowhelper(0,Player.WHITE);
        setupRowhelper(7,Player.BLACK);
        // Every type other than STANDARD that reaches this point (CUSTOM) takes the Berolina
        // branch.
        if(type == GameType.STANDARD)
        {
            for (int i = 0; i < width; i++)
            {
                boardValues[i][1] = new Pawn(i,1,Player.WHITE);
                boardValues[i][0].owner = Player.WHITE;
                boardValues[i][6] = new Pawn(i,6,Player.BLACK);
                boardValues[i][7].owner = Player.BLACK;
            }
        }
        else // Berolina
        {
            for (int i = 0; i < width; i++) {
                boardValues[i][1] = new BerolinaPawn(i,1,Player.WHITE);
                boardValues[i][0].owner = Player.WHITE;
                boardValues[i][6] = new BerolinaPawn(i,6,Player.BLACK);
                boardValues[i][7].owner = Player.BLACK;
            }
        }
    }

    /**
     * Lays out the back rank rook, knight, bishop, queen, king, bishop, knight, rook from column 0
     * to 7 on the given row, so the king sits on column 4.
     */
    private void setupRowhelper(int row, Player owner)
    {
        boardValues[0][row] = new Rook(0,row,owner);
        boardValues[1][row] = new Knight(1,row,owner);
        boardValues[2][row] = new Bishop(2,row,owner);
        boardValues[3][row] = new Queen(3,row,owner);
        boardValues[4][row] = new King(4,row,owner);
        boardValues[5][row] = new Bishop(5,row,owner);
        boardValues[6][row] = new Knight(6,row,owner);
        boardValues[7][row] = new Rook(7,row,owner);
    }

    private void setCustomPieces()
    {
        boardValues[0][0] = new Wazir(0,0,Player.WHITE);
        boardValues[7][0] = new Wazir(7,0,Player.WHITE);
        boardValues[0][7] = new Wazir(0,7,Player.BLACK);
        boardValues[7][7] = new Wazir(7,7,Player.BLACK);
    }

    /**
     * Returns null for coordinates off the board, so callers that probe neighbours must test for
     * null; in-bounds squares are never null once the board is built.
     */
    public BoardSquare getPiece(int x, int y)
    {
        if(x < 0 || y < 0 || x >= width || y >= height)
            return null;
        return boardValues[x][y];
    }

    /**
     * Writes outside the board are silently ignored. The stored square takes the target
     * coordinates and the given owner, and hasMoved is forced to true whatever the source flag
     * was, which is why undo and the trial-move code set hasMoved back afterwards.
     */
    public void setPiece(int x, int y, BoardSquare Square, Player owner)
    {
        if(x < 0 || y < 0 || x >= width || y >= height)
            return;
            boardValues[x][y] = Square.copy(Square);
            boardValues[x][y].x = x;
            boardValues[x][y].y = y;
            boardValues[x][y].owner = owner;
            boardValues[x][y].hasMoved = true;
    }

    /**
     * Clears a square by placing a fresh BoardSquare owned by NONE; like any setPiece call, it
     * leaves hasMoved true.
     */
    public void setBlank(int x, int y)
    {
        if(x < 0 || y < 0 || x >= width || y >= height)
            return;
            setPiece(x,y,new BoardSquare(), Player.NONE);
    }

    /**
     * Returns true when any square strictly between start and dest is occupied; the start and
     * destination themselves are not examined. dist is used as an absolute step count, so a signed
     * distance works too: from (0,0) to (0,3) with dist 3, xc is 0 and yc is 1, and it checks
     * (0,1) and (0,2).
     */
    public boolean findPieces(BoardSquare startSquare, BoardSquare destSquare, int dist)
    {
        int x = startSquare.x;
        int xc = startSquare.x < destSquare.x ? 1 : -1;
        int y = startSquare.y;
        int yc = startSquare.y < destSquare.y ? 1 : -1;

        // A zero step on an axis the move does not change makes straight lines walk along one axis
        // only; diagonals keep a step of plus or minus 1 on both.
        if(startSquare.y == destSquare.y)
            yc = 0;

        if(startSquare.x == destSquare.x)
            xc = 0;

        for (int i = 0; i < Math.abs(dist)-1; i++)
        {
            x += xc;
            y += yc;
            if(getPiece(x,y).owner != Player.NONE)
                return true;
        }
        return false;
    }
}
