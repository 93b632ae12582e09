/*
 * Holds one game's board, the side to move and a stack of Command history entries, and decides
 * whether moves are legal. A move runs Move → MoveWrapped → validMove (bounds, turn, the piece's
 * own MoveThis rule, no landing on an own piece) → attemptMove_andTestCheck. That last step plays
 * the move and takes it back if the mover's king is then attacked; only after it passes is a
 * history entry pushed and the turn switched. ignoreTurn is shared state: inCheck and
 * testCheck(false) set it so validMove tests pieces of either side, and they clear it before
 * returning. Checkmate and stalemate scans call MoveWrapped in trial mode, which restores the
 * board after each legal move.
 */
package Game;

import Pieces.BoardSquare;

import java.util.Stack;

public class GameManager
{
    public Board gameBoard;
    private Player playerTurn;
    /**
     * When true, validMove skips the side-to-move test, so attacks by either side can be probed.
     */
    private boolean ignoreTurn;

    /**
     * Raw Stack of Command; the top entry is the last move made and the one undo reverts.
     */
    public Stack MoveHist;

    /**
     * NONE is a legal move to an empty square, CAPTURE a legal move onto an opposing piece, and
     * ERROR a refused move.
     */
    public enum MoveStatus
    {
        NONE,
        CAPTURE,
        ERROR
    }

    /**
     * Full-move number for the notation; it rises on each White move and falls when undo reverts a
     * White move.
     */
    private int moveCount = 0;

    public GameManager(GameType type)
    {
        MoveHist = new Stack();
        gameBoard = new Board(8,8, type);
        System.out.println("Setting up new game.\n");
        playerTurn = Player.WHITE;
        ignoreTurn = false;
    }

    /**
     * Moves the piece back and puts back what stood on its destination, a captured piece with its
     * owner and moved flag. Turn and move number are rolled back too.
     */
    public boolean undo()
    {
        if(!MoveHist.empty())
        {
            Command command = (Command)MoveHist.pop();

            //Revert
            BoardSquare startSquare = (gameBoard.getPiece(command.destX,command.destY));
            // The source now holds the blank left by setBlank; only its coordinates are used.
            BoardSquare destSquare = (gameBoard.getPiece(command.sourceX, command.sourceY));

            // Puts the moving piece back on its source square with its owner.
            gameBoard.setPiece(destSquare.x,destSquare.y,startSquare,startSquare.owner);

            // Restores whatever stood on the destination, the captured piece or the stored blank
            // for a quiet move, then resets its own moved flag, because setPiece sets hasMoved to
            // true.
            gameBoard.setPiece(startSquare.x,startSquare.y,command.captured,command.captured.owner);
            gameBoard.getPiece(startSquare.x,startSquare.y).hasMoved = command.captured.hasMoved;

            gameBoard.getPiece(command.sourceX,command.sourceY).hasMoved = command.hasMoved;

            // After a White move the turn is Black, so undoing on Black's turn reverts a White
            // move and lowers the number: after "1. e4" moveCount is 1, and undo sets it to 0 and
            // gives White the turn.
            if( currentTurn() == Player.BLACK )
                moveCount--;
            nextTurn();
            return true;
        }
        return false;
    }

    /**
     * Builds the notation before the turn switches, so currentTurn is still the mover. White moves
     * begin with the number and ". ", Black moves with a space; then comes any symbol other than
     * 'P' or blank, then the file letter and the rank. On White's second move, a piece with symbol
     * 'Q' moving to (3,3) gives "2. Qd4". The owner and moved flag of startSquare are kept for
     * undo.
     */
    public void addToMoveHist(int startX, int startY, int destX, int destY, BoardSquare startSquare)
    {
        char xEndChar = (char) (destX + 97);
        String commandStr = "";
        if(currentTurn() == Player.WHITE)
        {
            moveCount++;
            commandStr += moveCount;
            commandStr += ". ";
        }
        else
        {
            commandStr += " ";
        }
        char symbol = startSquare.symbol;
        if(symbol != 'P' && symbol != ' ')
            commandStr += symbol;
        commandStr += xEndChar;
        commandStr += (destY+1);
        Command command = new Command(startX, startY, destX, destY, startSquare.owner, startSquare.hasMoved, commandStr );
        MoveHist.push(command);

    }

    public void nextTurn()
    {
        if(playerTurn == Player.WHITE)
            playerTurn = Player.BLACK;
        else
            playerTurn = Player.WHITE;
    }

    public Player currentTurn()
    {
        return playerTurn;
    }


    public MoveStatus Move(int startX, int startY, int destX, int destY)
    {
        return MoveWrapped(startX,startY,destX,destY,false);
    }

    /**
     * With testMate true the call is a trial: the board is restored and no history or turn change
     * happens. With false it is a real move.
     */
    private MoveStatus MoveWrapped(int startX, int startY, int destX, int destY, boolean testMate)
    {
        //Check if source or dest in bounds - different from other square stuff
        if(startX < 0 || startY < 0 || startX >= gameBoard.width || startY >= gameBoard.height || destX < 0 || destY < 0 || destX >= gameBoard.width || destY >= gameBoard.height)
            return MoveStatus.ERROR;

        MoveStatus ret = validMove(startX,startY,destX,destY);
        if(ret != MoveStatus.ERROR)
        {
            BoardSquare startSquare = gameBoard.getPiece(startX,startY);
            BoardSquare destSquare = gameBoard.getPiece(destX,destY);

            //Move, but undo and ERROR if that move put owner in check
            if(!attemptMove_andTestCheck(startSquare, destSquare, testMate))
                return MoveStatus.ERROR;

            if(!testMate)
            {
                // The destination square fetched before the move is kept as captured so undo can
                // put it back; for a quiet move it is the blank that stood there.
                addToMoveHist(startX,startY,destX,destY,startSquare);
                ((Command)MoveHist.peek()).captured = destSquare;
                nextTurn();
            }
        }
        // Returns validMove's NONE or CAPTURE when the move stands; ERROR covers both a rule
        // failure and a move into check.
        return ret;
    }

    /**
     * Checks a move without playing it and without testing self-check. Bounds are checked here too
     * because inCheck, testCheck and PrintMoves call it directly.
     */
    public MoveStatus validMove(int startX, int startY, int destX, int destY)
    {
        if(startX < 0 || startY < 0 || startX >= gameBoard.width || startY >= gameBoard.height || destX < 0 || destY < 0 || destX >= gameBoard.width || destY >= gameBoard.height)
            return MoveStatus.ERROR;

        BoardSquare startSquare = gameBoard.getPiece(startX,startY);
        BoardSquare destSquare = gameBoard.getPiece(destX,destY);

        //If not ignoring turns
        if(!ignoreTurn)
        {
            //If not correct owner's turn
            if (playerTurn == Player.WHITE && startSquare.owner != Player.WHITE)
                return MoveStatus.ERROR;
            if (playerTurn == Player.BLACK && startSquare.owner != Player.BLACK)
                return MoveStatus.ERROR;
        }

        // The piece's own type decides its movement pattern and path, given the whole board.
        if (!startSquare.MoveThis(gameBoard,startSquare,destSquare))
            return MoveStatus.ERROR;

        return testPlacement(destSquare, startSquare);
    }

    /**
     * Equal owners are refused, which also rejects moving an empty square (owner NONE) onto
     * another empty square.
     */
    private MoveStatus testPlacement(BoardSquare destSquare, BoardSquare sourceSquare)
    {
        if(destSquare == null || sourceSquare == null)
            return MoveStatus.ERROR;
        if (sourceSquare.owner == destSquare.owner)
            return MoveStatus.ERROR;
        if (destSquare.owner == Player.NONE)
            return MoveStatus.NONE;
        else
            return MoveStatus.CAPTURE;
    }

    //Return false if check was put (invalid move)
    private boolean attemptMove_andTestCheck(BoardSquare startSquare, BoardSquare destSquare, boolean testMate)
    {
        //Store
        Player start_player = startSquare.owner;
        Player dest_player = destSquare.owner;
        // Owners and flags are saved first because setPiece and setBlank overwrite them; both
        // restore paths rebuild the two squares from these values.
        boolean startHasMoved = startSquare.hasMoved;
        boolean destHasMoved = destSquare.hasMoved;

        //Move
        gameBoard.setPiece(destSquare.x, destSquare.y, startSquare,startSquare.owner);
        // The source is cleared after the destination is written, so the board that inCheck sees
        // holds the piece only on the destination.
        gameBoard.setBlank(startSquare.x, startSquare.y);

        //Test
        if(!inCheck(start_player))
        {
            //Restore
            if(testMate)
            {
                // Trial mode keeps nothing: the destination is restored first, then the source,
                // each with its saved owner.
                gameBoard.setPiece(destSquare.x, destSquare.y, destSquare,dest_player);
                gameBoard.setPiece(startSquare.x, startSquare.y, startSquare,start_player);
                // setPiece marks every square as moved, so the original flags must be reset.
                gameBoard.getPiece(destSquare.x, destSquare.y).hasMoved = destHasMoved;
                gameBoard.getPiece(startSquare.x, startSquare.y).hasMoved = startHasMoved;
            }

            return true;
        }

        //Restore
        gameBoard.setPiece(destSquare.x, destSquare.y, destSquare,dest_player);
        gameBoard.setPiece(startSquare.x, startSquare.y, startSquare,start_player);
        gameBoard.getPiece(destSquare.x, destSquare.y).hasMoved = destHasMoved;
        gameBoard.getPiece(startSquare.x, startSquare.y).hasMoved = startHasMoved;

        //Return error
        return false;
    }

    /**
     * True when any piece attacks a king of the given owner.
     */
    private boolean inCheck(Player owner)
    {
        // ignoreTurn lets validMove test the opponent's pieces as attackers, and it is cleared
        // before both returns so later turn checks work. The owner's own pieces never count, since
        // testPlacement rejects landing on an own piece.
        ignoreTurn = true;
        for (int x = 0; x < gameBoard.width; x++)
        {
            for (int y = 0; y < gameBoard.height; y++)
            {
                BoardSquare p = gameBoard.getPiece(x, y);
                // A king is found by the symbol 'K' and the owner, and every such king is tested.
                if (p.symbol != 'K' || p.owner != owner)
                    continue;
                for (int sx = 0; sx < gameBoard.width; sx++)
                {
                    for (int sy = 0; sy < gameBoard.height; sy++)
                    {
                        if (validMove(sx,sy,x,y) != MoveStatus.ERROR)
                        {
                            ignoreTurn = false;
                            return true;
                        }
                    }
                }
            }
        }
        ignoreTurn = false;
        return false;
    }

    /**
     * With testMate false, returns the owner of the first king some piece can reach, or NONE. With
     * testMate true, it tries each source and destination pair as a trial move for the side to
     * move and returns NONE at the first legal one. If none passes, it returns currentTurn(), the
     * side with no legal move. In both modes the king test also runs on each pair, so a reachable
     * king returns its owner.
     */
    public Player testCheck(boolean testMate)
    {
        if(!testMate)
            ignoreTurn = true;

        // Scans every source and destination pair, 64 times 64, or 4096 pairs, on the 8 by 8
        // board.
        for (int sx = 0; sx < gameBoard.width; sx++)
        {
            for (int sy = 0; sy < gameBoard.height; sy++)
            {
                for (int x = 0; x < gameBoard.width; x++)
                {
                    for (int y = 0; y < gameBoard.height; y++)
                    {
                        BoardSquare p = gameBoard.getPiece(x, y);
                        if (testMate && MoveWrapped(sx,sy,x,y, testMate)!= MoveStatus.ERROR)
                        {
                            System.out.println("Not checkmate");
                            ignoreTurn = false;
                            return Player.NONE;
                        }
                        if(p.symbol == 'K' && validMove(sx,sy,x,y)!= MoveStatus.ERROR)
                        {
                            ignoreTurn = false;
                            return p.owner;
                        }
                    }
                }
            }
        }
        ignoreTurn = false;
        if(testMate)
            return currentTurn();
        return Player.NONE;
    }

    /**
     * Returns true when no source and destination pair is a legal trial move for the side to move.
     * It does not test check, so it is also true in checkmate. It relies on ignoreTurn being
     * false, which is the state inCheck and testCheck restore before they return.
     */
    public boolean testStalemate()
    {
        for (int sx = 0; sx < gameBoard.width; sx++)
        {
            for (int sy = 0; sy < gameBoard.height; sy++)
            {
                for (int x = 0; x < gameBoard.width; x++)
                {
                    for (int y = 0; y < gameBoard.height; y++)
                    {
                        if (MoveWrapped(sx,sy,x,y, true)!= MoveStatus.ERROR)
                            return false;
                    }
                }
            }
        }
        return true;
    }
}
