/*
 * Drives GameManager through scripted games on the standard and custom setups. It checks the
 * MoveStatus of each Move call: NONE for a quiet move, CAPTURE for taking a piece and ERROR for a
 * refused move. It also checks undo, move history, and check, mate and stalemate detection.
 * Squares are (x, y), where x is the file a–h counted from 0 and y is the rank counted from 0;
 * white starts on ranks 0 and 1 and moves first. A successful Move passes the turn, so a nextTurn
 * call after it lets the same side move again, while a refused Move keeps the turn. Positions come
 * either from playing out the opening setup or from clearBoard followed by setPiece; CLI.Print
 * only writes the board to standard output and is never asserted on.
 */
package Tests;

import Game.CLI;
import Game.Command;
import Game.GameManager;
import Game.GameManager.MoveStatus;
import Game.GameType;
import Game.Player;

import Pieces.BoardSquare;
import Pieces.King;
import Pieces.Knight;
import Pieces.Pawn;
import Pieces.Rook;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GameManagerTest {
    /**
     * Records one move straight into the history with addToMoveHist, without calling Move or
     * touching the board. The player read back is BLACK even though white is to move, so it
     * matches the pawn handed in.
     */
    @Test
    public void testHistory() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        BoardSquare Pawn = new Pawn(1,2, Player.BLACK);
        game.addToMoveHist(1,2,3,4, Pawn);
        Command command = (Command) game.MoveHist.pop(); //stack
        assertEquals(command.getSourceX(), 1);
        assertEquals(command.getSourceY(), 2);
        assertEquals(command.getDestX(), 3);
        assertEquals(command.getDestY(), 4);
        assertEquals(command.getPlayer(), Player.BLACK);
    }

    /**
     * undo returns false while the history is empty and true after one move. Replaying e2-e4
     * afterwards can only succeed if the pawn is back on e2 and white is to move again.
     */
    @Test
    public void testUndo() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        assertEquals(game.undo(), false);
        assertEquals(game.Move(4,1,4,3), MoveStatus.NONE);
        assertEquals(game.undo(), true);
        assertEquals(game.Move(4,1,4,3), MoveStatus.NONE);
    }

    /**
     * White's queen takes on a5, c7, d7, b7, b8 and c8 while black's king walks to g6, and the
     * line ends with Qe6. The test then expects testStalemate to report that black, to move, is
     * stalemated.
     */
    @Test
    public void testStaleMate() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        CLI.Print(game.gameBoard);

        assertEquals(game.Move(2,1,2,3), MoveStatus.NONE);
        CLI.Print(game.gameBoard);

        assertEquals(game.Move(7,6,7,4), MoveStatus.NONE);
        CLI.Print(game.gameBoard);

        assertEquals(game.Move(7,1,7,3), MoveStatus.NONE);
        CLI.Print(game.gameBoard);

        assertEquals(game.Move(0,6,0,4), MoveStatus.NONE);
        CLI.Print(game.gameBoard);

        // c2-c4 on the first move emptied c2, leaving the d1-a4 diagonal open through b3.
        assertEquals(game.Move(3,0,0,3), MoveStatus.NONE); //white queen
        CLI.Print(game.gameBoard);

        assertEquals(game.Move(0,7,0,5), MoveStatus.NONE); //black rook
        CLI.Print(game.gameBoard);

        assertEquals(game.Move(0,3,0,4), MoveStatus.CAPTURE); //white queen
        CLI.Print(game.gameBoard);

        // The rook crosses rank 6 from a6 to h6; b6 through g6 are still empty at this point.
        assertEquals(game.Move(0,5,7,5), MoveStatus.NONE); //black rook
        CLI.Print(game.gameBoard);

        assertEquals(game.Move(0,4,2,6), MoveStatus.CAPTURE); //white queen
        CLI.Print(game.gameBoard);

        assertEquals(game.Move(5,6,5,5), MoveStatus.NONE);
        CLI.Print(game.gameBoard);

        // Qxd7 checks the king on e8 yet still returns CAPTURE, so giving check does not change
        // the status; check is asked for separately with testCheck.
        assertEquals(game.Move(2,6,3,6), MoveStatus.CAPTURE); //white queen
        CLI.Print(game.gameBoard);

        // The king escapes to f7, which the f-pawn emptied, and the e7 pawn shields it from the
        // queen's rank.
        assertEquals(game.Move(4,7,5,6), MoveStatus.NONE);
        CLI.Print(game.gameBoard);

        assertEquals(game.Move(3,6,1,6), MoveStatus.CAPTURE); //white queen
        CLI.Print(game.gameBoard);

        assertEquals(game.Move(3,7,3,2), MoveStatus.NONE); //black queen
        CLI.Print(game.gameBoard);

        assertEquals(game.Move(1,6,1,7), MoveStatus.CAPTURE); //white queen
        CLI.Print(game.gameBoard);

        assertEquals(game.Move(3,2,7,6), MoveStatus.NONE); //black queen
        CLI.Print(game.gameBoard);

        assertEquals(game.Move(1,7,2,7), MoveStatus.CAPTURE); //white queen
        CLI.Print(game.gameBoard);

        assertEquals(game.Move(5,6,6,5), MoveStatus.NONE);
        CLI.Print(game.gameBoard);

        assertEquals(game.Move(2,7,4,5), MoveStatus.NONE);
        CLI.Print(game.gameBoard);

        // In the final position the f6 pawn stands between the queen on e6 and the king on g6, so
        // black is not in check when the stalemate test runs.
        assertEquals(game.testStalemate(), true);
    }

    /**
     * Move refuses a destination off the 0–7 board, coordinates off the board at both ends, and a
     * move whose source equals its destination.
     */
    @Test
    public void testMove() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        assertEquals(game.Move(0, 0, -55, -55), MoveStatus.ERROR);
        assertEquals(game.Move(-88, 88, 100, -55), MoveStatus.ERROR);
        assertEquals(game.Move(0, 0, 0, 0), MoveStatus.ERROR);
    }

    /**
     * validMove is held to the same bad cases as Move, plus e5 to e4, which fails because e5 is
     * empty in the opening setup.
     */
    @Test
    public void testValidMove() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        assertEquals(game.validMove(0, 0, -55, -55), MoveStatus.ERROR);
        assertEquals(game.validMove(-88, 88, 100, -55), MoveStatus.ERROR);
        assertEquals(game.validMove(0, 0, 0, 0), MoveStatus.ERROR);
        assertEquals(game.validMove(4, 4, 4, 3), MoveStatus.ERROR);
    }

    /**
     * White plays e4, then uses nextTurn to move the queen twice, d1-f3-f6. That parks the queen
     * directly in front of black's f7 pawn, so the pawn's two-square f7-f5 may not jump it.
     */
    @Test
    public void testPawnHop() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(4,1,4,3), MoveStatus.NONE);
        game.nextTurn();
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(3,0,5,2), MoveStatus.NONE);
        game.nextTurn();
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(5,2,5,5), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(5,6,5,4), MoveStatus.ERROR);
    }

    /**
     * After e4, white walks the king e1-e2-e3 using nextTurn. Every longer king move from e3 must
     * return ERROR: two squares back to e1, four along the rank to a3, three diagonally to b6, or
     * the irregular jump to h5.
     */
    @Test
    public void testKingLimit() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(4,1,4,3), MoveStatus.NONE);
        game.nextTurn();

        CLI.Print(game.gameBoard);
        assertEquals(game.Move(4,0,4,1), MoveStatus.NONE);
        game.nextTurn();
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(4,1,4,2), MoveStatus.NONE);
        game.nextTurn();
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(4,2,4,0), MoveStatus.ERROR);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(4,2,0,2), MoveStatus.ERROR);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(4,2,1,5), MoveStatus.ERROR);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(4,2,7,4), MoveStatus.ERROR);
    }

    /**
     * Plays 1.e4 a6 2.Bc4 a5 3.Qf3 a4 4.Bxf7 and checks after each of the first six moves that the
     * mate search, testCheck(true), finds no mated side.
     */
    @Test
    public void testCheckMate_notInCheckMate() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(4, 1, 4, 3), MoveStatus.NONE);
        assertEquals(game.testCheck(true), Player.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(0, 6, 0, 5), MoveStatus.NONE);
        assertEquals(game.testCheck(true), Player.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(5, 0, 2, 3), MoveStatus.NONE);
        assertEquals(game.testCheck(true), Player.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(0, 5, 0, 4), MoveStatus.NONE);
        assertEquals(game.testCheck(true), Player.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(3, 0, 5, 2), MoveStatus.NONE);
        assertEquals(game.testCheck(true), Player.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(0, 4, 0, 3), MoveStatus.NONE);
        assertEquals(game.testCheck(true), Player.NONE);
        CLI.Print(game.gameBoard);
        // The bishop takes f7 and checks the king on e8; the queen on f3 guards f7, so the king
        // cannot take back.
        assertEquals(game.Move(2, 3, 5, 6), MoveStatus.CAPTURE);
        CLI.Print(game.gameBoard);
        // With false, the call reports which side is in check without asking whether it is mate.
        assertEquals(game.testCheck(false), Player.BLACK);
        // a4-a3 leaves the king in check, so it is refused and black keeps the move.
        assertEquals(game.Move(0, 3, 0, 2), MoveStatus.ERROR);
        CLI.Print(game.gameBoard);
        // d7 and e7 still hold black pawns, f8 holds the bishop and f7 is guarded, so the king has
        // no escape and the mate search reports BLACK.
        assertEquals(game.testCheck(true), Player.BLACK);
        CLI.Print(game.gameBoard);
   }

    /**
     * Plays the same Bxf7 mate as the test above but queries check and mate only after the
     * capture.
     */
    @Test
    public void testCheckMate() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(4, 1, 4, 3), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(0, 6, 0, 5), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(5, 0, 2, 3), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(0, 5, 0, 4), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(3, 0, 5, 2), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(0, 4, 0, 3), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(2, 3, 5, 6), MoveStatus.CAPTURE); //check
        CLI.Print(game.gameBoard);

        assertEquals(game.testCheck(false), Player.BLACK); //check

        assertEquals(game.Move(0, 3, 0, 2), MoveStatus.ERROR);
        CLI.Print(game.gameBoard);

        assertEquals(game.testCheck(true), Player.BLACK);
        CLI.Print(game.gameBoard);

        System.out.println("Done.");
    }

    /**
     * Black plays e6 instead of a4, so white's bishop takes on e6 and then on f7. With the e-pawn
     * gone, black is in check but not mated.
     */
    @Test
    public void testCheck() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(4, 1, 4, 3), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(0, 6, 0, 5), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(5, 0, 2, 3), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(0, 5, 0, 4), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(3, 0, 5, 2), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(4, 6, 4, 5), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(2, 3, 4, 5), MoveStatus.CAPTURE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(0, 4, 0, 3), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(4, 5, 5, 6), MoveStatus.CAPTURE);
        CLI.Print(game.gameBoard);
        assertEquals(game.testCheck(false), Player.BLACK); //check
        assertEquals(game.Move(0, 3, 0, 2), MoveStatus.ERROR); //blocked
        CLI.Print(game.gameBoard);

        // e7 is now empty and attacked by neither the bishop on f7 nor the queen on f3, so the
        // king can flee there and the mate search returns NONE.
        assertEquals(game.testCheck(true), Player.NONE);
        CLI.Print(game.gameBoard);

        System.out.println("Done.");
    }

    /**
     * Black's queen reaches a4, where it attacks white's unmoved c2 pawn. White's queen then
     * checks from h5 along the g6-f7-e8 diagonal, which f7-f6 opened.
     */
    @Test
    public void testCheckMate_searchKeepsPawnHop() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        assertEquals(game.Move(4, 1, 4, 2), MoveStatus.NONE);
        assertEquals(game.Move(2, 6, 2, 5), MoveStatus.NONE);
        assertEquals(game.Move(7, 1, 7, 2), MoveStatus.NONE);
        assertEquals(game.Move(3, 7, 0, 4), MoveStatus.NONE);
        assertEquals(game.Move(7, 2, 7, 3), MoveStatus.NONE);
        assertEquals(game.Move(0, 4, 0, 3), MoveStatus.NONE);
        assertEquals(game.Move(6, 1, 6, 2), MoveStatus.NONE);
        assertEquals(game.Move(5, 6, 5, 5), MoveStatus.NONE);
        assertEquals(game.Move(3, 0, 7, 4), MoveStatus.NONE); //check
        assertEquals(game.testCheck(false), Player.BLACK);
        // The mate search tries captures such as Qa4xc2; they must leave the c2 pawn unmoved.
        assertEquals(game.testCheck(true), Player.NONE);
        // g7-g6 blocks the diagonal, answering the check.
        assertEquals(game.Move(6, 6, 6, 5), MoveStatus.NONE);
        // The two-square advance is accepted only while the c2 pawn still counts as unmoved.
        assertEquals(game.Move(2, 1, 2, 3), MoveStatus.NONE);
    }

    /**
     * Builds a bare position with white's king on h1 and an unmoved pawn on b2, against black's
     * king on h8 and a knight on a4.
     */
    @Test
    public void testCheckMate_searchKeepsCapturedPawnHop() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        clearBoard(game);
        game.gameBoard.setPiece(7, 0, new King(), Player.WHITE);
        game.gameBoard.setPiece(1, 1, new Pawn(), Player.WHITE);
        // The pawn is marked unmoved so that the two-square b2-b4 at the end of the test is open
        // to it.
        game.gameBoard.getPiece(1, 1).hasMoved = false;
        game.gameBoard.setPiece(7, 7, new King(), Player.BLACK);
        game.gameBoard.setPiece(0, 3, new Knight(), Player.BLACK);
        // White moves first, so one nextTurn gives black the move for the stalemate test.
        game.nextTurn();
        // The first trial move that passes is Na4xb2; the b2 pawn must stay unmoved afterwards.
        assertFalse(game.testStalemate());
        // Returns the move to white for the pawn advance.
        game.nextTurn();
        // The test expects b2-b4 to succeed, so the trial capture on b2 must have left the pawn on
        // b2 with its unmoved state intact.
        assertEquals(game.Move(1, 1, 1, 3), MoveStatus.NONE);
    }

    /**
     * Places white's king on d7 and rook on a8 against black's king on h8, boxed in by its own
     * pawns on g7 and h7, with a knight on g6. The placement is followed by a switch to black.
     */
    @Test
    public void testCheckMate_escapeGivingCheck() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        clearBoard(game);
        game.gameBoard.setPiece(3, 6, new King(), Player.WHITE);
        game.gameBoard.setPiece(0, 7, new Rook(), Player.WHITE);
        game.gameBoard.setPiece(7, 7, new King(), Player.BLACK);
        game.gameBoard.setPiece(6, 6, new Pawn(), Player.BLACK);
        game.gameBoard.setPiece(7, 6, new Pawn(), Player.BLACK);
        game.gameBoard.setPiece(6, 5, new Knight(), Player.BLACK);
        // Gives black the move while the rook checks along the empty b8 to g8.
        game.nextTurn();
        // Ra8 checks; the only escape, Nf8, checks the king on d7 in turn, so it is not mate.
        assertEquals(game.testCheck(true), Player.NONE);
        // The knight's interposition g6-f8 is then accepted as an ordinary move for black.
        assertEquals(game.Move(6, 5, 5, 7), MoveStatus.NONE);
    }

    /**
     * The sequence 1.e4 d5 2.exd5 Qxd5 3.Nc3 Qe5+ 4.Ne4 a6 leaves white's knight on e4 pinned on
     * the open e-file. It sits between black's queen on e5 and white's king on e1.
     */
    @Test
    public void testPinnedPieceGivingCheck() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        assertEquals(game.Move(4, 1, 4, 3), MoveStatus.NONE);
        assertEquals(game.Move(3, 6, 3, 4), MoveStatus.NONE);
        assertEquals(game.Move(4, 3, 3, 4), MoveStatus.CAPTURE);
        assertEquals(game.Move(3, 7, 3, 4), MoveStatus.CAPTURE);
        assertEquals(game.Move(1, 0, 2, 2), MoveStatus.NONE);
        assertEquals(game.Move(3, 4, 4, 4), MoveStatus.NONE); //check
        assertEquals(game.Move(2, 2, 4, 3), MoveStatus.NONE);
        assertEquals(game.Move(0, 6, 0, 5), MoveStatus.NONE);
        // Nd6 checks black but opens the e-file to white's own king, so it is refused.
        assertEquals(game.Move(4, 3, 3, 5), MoveStatus.ERROR);
        // The refused move leaves the turn with white.
        assertEquals(game.currentTurn(), Player.WHITE);
    }

    /**
     * Calls setBlank on all 64 squares so that a test can place only the pieces it needs with
     * setPiece.
     */
    private static void clearBoard(GameManager game) {
        for (int x = 0; x < 8; x++)
            for (int y = 0; y < 8; y++)
                game.gameBoard.setBlank(x, y);
    }

    /**
     * After exd5, undo must put a black pawn back on d5, with owner BLACK and symbol 'P', and give
     * the move back to white. That is why the same capture is accepted a second time.
     */
    @Test
    public void testUndo_restoresCapturedPiece() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        assertEquals(game.Move(4, 1, 4, 3), MoveStatus.NONE);
        assertEquals(game.Move(3, 6, 3, 4), MoveStatus.NONE);
        assertEquals(game.Move(4, 3, 3, 4), MoveStatus.CAPTURE);
        assertTrue(game.undo());
        assertEquals(game.gameBoard.getPiece(3, 4).owner, Player.BLACK);
        assertEquals(game.gameBoard.getPiece(3, 4).symbol, 'P');
        assertEquals(game.Move(4, 3, 3, 4), MoveStatus.CAPTURE);
    }

    /**
     * Plays e4 a6 Bc4 a5 Qf3 a4, moves the queen to f6 and then e6 a3. The king step e8-e7 would
     * land on a square the queen attacks, so it must return ERROR.
     */
    @Test
    public void testMoveIntoCheck() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(4, 1, 4, 3), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(0, 6, 0, 5), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(5, 0, 2, 3), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(0, 5, 0, 4), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(3, 0, 5, 2), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(0, 4, 0, 3), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(5, 2, 5, 5), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        // The queen on f6 does not yet attack the king on e8.
        assertEquals(game.testCheck(false), Player.NONE);
        assertEquals(game.Move(4, 6, 4, 5), MoveStatus.NONE);
        CLI.Print(game.gameBoard);

        assertEquals(game.Move(0, 1, 0, 2), MoveStatus.NONE);
        CLI.Print(game.gameBoard);

        assertEquals(game.Move(4, 7, 4, 6), MoveStatus.ERROR); //check
        CLI.Print(game.gameBoard);

        // The refused king step changed nothing, and black has other legal moves, so the mate
        // search finds no mated side.
        assertEquals(game.testCheck(true), Player.NONE);
        CLI.Print(game.gameBoard);

        System.out.println("Done.");
    }

    /**
     * Calls findPieces with pieces taken from the four corner squares, which hold rooks in the
     * opening setup, and with third arguments 1, 2 and 6. Every pair of two different corners, in
     * either order, is expected to give true. The a1 piece passed as both arguments with 1 is
     * expected to give false.
     */
    @Test
    public void testFindPieces() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        BoardSquare test1 = game.gameBoard.getPiece(0,0);
        BoardSquare test2 = game.gameBoard.getPiece(7,7);
        assertTrue(game.gameBoard.findPieces(test1, test2, 6));
        test1 = game.gameBoard.getPiece(0,0);
        test2 = game.gameBoard.getPiece(7,7);
        assertTrue(game.gameBoard.findPieces(test1, test2, 2));
        test1 = game.gameBoard.getPiece(0,0);
        test2 = game.gameBoard.getPiece(0,0);
        assertFalse(game.gameBoard.findPieces(test1, test2, 1));
        test1 = game.gameBoard.getPiece(0,0);
        test2 = game.gameBoard.getPiece(0,7);
        assertTrue(game.gameBoard.findPieces(test1, test2, 2));
        test1 = game.gameBoard.getPiece(0,0);
        test2 = game.gameBoard.getPiece(0,7);
        assertTrue(game.gameBoard.findPieces(test1, test2, 6));
        test1 = game.gameBoard.getPiece(7,7);
        test2 = game.gameBoard.getPiece(0,0);
        assertTrue(game.gameBoard.findPieces(test1, test2, 2));
        test1 = game.gameBoard.getPiece(7,7);
        test2 = game.gameBoard.getPiece(0,0);
        assertTrue(game.gameBoard.findPieces(test1, test2, 6));
        test1 = game.gameBoard.getPiece(7,0);
        test2 = game.gameBoard.getPiece(0,7);
        assertTrue(game.gameBoard.findPieces(test1, test2, 6));
        test1 = game.gameBoard.getPiece(0,7);
        test2 = game.gameBoard.getPiece(7,0);
        assertTrue(game.gameBoard.findPieces(test1, test2, 6));
        test1 = game.gameBoard.getPiece(0,0);
        test2 = game.gameBoard.getPiece(7,0);
        assertTrue(game.gameBoard.findPieces(test1, test2, 6));
    }

    /**
     * Walks the b1 knight through a3, b1, c3, e4 and a4, calling nextTurn after each success so
     * white keeps the move. The two ERROR cases, a3-c2 and a4-b2, would land on white's own pawns.
     */
    @Test
    public void testKnightMove() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        assertEquals(game.Move(1, 0, 0, 2), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        game.nextTurn();
        assertEquals(game.Move(0, 2, 2, 1), MoveStatus.ERROR);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(0, 2, 1, 0), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        game.nextTurn();
        assertEquals(game.Move(1, 0, 2, 2), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        game.nextTurn();
        assertEquals(game.Move(2, 2, 1, 0), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        game.nextTurn();
        assertEquals(game.Move(1, 0, 2, 2), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        game.nextTurn();
        assertEquals(game.Move(2, 2, 4, 3), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        game.nextTurn();
        assertEquals(game.Move(4, 3, 2, 2), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        game.nextTurn();
        assertEquals(game.Move(2, 2, 0, 3), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        game.nextTurn();
        assertEquals(game.Move(0, 3, 1, 1), MoveStatus.ERROR);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(0, 3, 2, 4), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        game.nextTurn();
        assertEquals(game.Move(2, 4, 4, 3), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        game.nextTurn();
        assertEquals(game.Move(4, 3, 2, 4), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        game.nextTurn();
        assertEquals(game.Move(2, 4, 0, 3), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        //if knights cleared without error great success
    }


    /**
     * After a4 a5 b3 b6, the moved b3 pawn may not advance two squares to b5, and it may not step
     * backward to b2.
     */
    @Test
    public void testPawnMove() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        assertEquals(game.Move(0, 1, 0, 3), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(0, 6, 0, 4), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(1, 1, 1, 2), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(1, 6, 1, 5), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(1, 2, 1, 4), MoveStatus.ERROR);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(1, 2, 1, 1), MoveStatus.ERROR);
        CLI.Print(game.gameBoard);
    }

    /**
     * After a4 b5, the a4 pawn takes on b5 diagonally, and Move returns CAPTURE.
     */
    @Test
    public void testPawnCapture() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        assertEquals(game.Move(0, 1, 0, 3), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(1, 6, 1, 4), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(0,3, 1, 4), MoveStatus.CAPTURE);
        CLI.Print(game.gameBoard);
    }

    /**
     * In the CUSTOM setup these pawns move diagonally and capture straight ahead. The straight
     * a2-a4 and the three-square a2-d5 fail, while the diagonal a2-c4 succeeds as a two-square
     * first move.
     */
    @Test
    public void testBerolinaPawnMove_andCapture() throws Exception {
        GameManager game = new GameManager(GameType.CUSTOM);
        assertEquals(game.Move(0, 1, 0, 3), MoveStatus.ERROR);
        assertEquals(game.Move(0, 1, 3, 4), MoveStatus.ERROR);
        assertEquals(game.Move(0, 1, 2, 3), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(4, 6, 3, 5), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        // From c4, a second two-square diagonal, a backward diagonal and a backward straight step
        // are all refused.
        assertEquals(game.Move(2, 3, 0, 5), MoveStatus.ERROR);
        assertEquals(game.Move(2, 3, 3, 2), MoveStatus.ERROR);
        assertEquals(game.Move(2, 3, 2, 2), MoveStatus.ERROR);
        // The straight step b2-b3 onto an empty square is refused, while the diagonal b2-a3 is
        // allowed.
        assertEquals(game.Move(1, 1, 1, 2), MoveStatus.ERROR);
        assertEquals(game.Move(1, 1, 0, 2), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(3, 5, 2, 4), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        // c4xc5 takes the black pawn straight ahead and returns CAPTURE.
        assertEquals(game.Move(2, 3, 2, 4), MoveStatus.CAPTURE);
        CLI.Print(game.gameBoard);
    }

    @Test
    public void testBerolinaPawnHop_notOntoPiece() throws Exception {
        GameManager game = new GameManager(GameType.CUSTOM);
        assertEquals(game.Move(7, 1, 6, 2), MoveStatus.NONE);
        assertEquals(game.Move(4, 6, 2, 4), MoveStatus.NONE);
        assertEquals(game.Move(6, 2, 5, 3), MoveStatus.NONE);
        // Black's pawn reaches d4 by way of c5, occupying the landing square of b2's diagonal hop
        // while c3 stays empty.
        assertEquals(game.Move(2, 4, 3, 3), MoveStatus.NONE);
        // The two-square diagonal first move, b2 to d4, may not end on the black pawn.
        assertEquals(game.Move(1, 1, 3, 3), MoveStatus.ERROR);
    }


    /**
     * b3 empties b2, so after nextTurn the c1 bishop can reach a3 through b2.
     */
    @Test
    public void testBishopMove() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        assertEquals(game.Move(1, 1, 1, 2), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        game.nextTurn();
        assertEquals(game.Move(2, 0, 0, 2), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
    }


    /**
     * c3 empties c2, so after nextTurn the d1 queen can reach a4 through c2 and b3.
     */
    @Test
    public void testQueenMove() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        assertEquals(game.Move(2, 1, 2, 2), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        game.nextTurn();
        assertEquals(game.Move(3, 0, 0, 3), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
    }

    /**
     * d3 empties d2, so the king may step diagonally to d2 but may not jump four squares to a5.
     */
    @Test
    public void testKingMove() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        assertEquals(game.Move(3, 1, 3, 2), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        game.nextTurn();
        assertEquals(game.Move(4, 0, 0, 4), MoveStatus.ERROR);
        CLI.Print(game.gameBoard);
        assertEquals(game.Move(4, 0, 3, 1), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
    }

    /**
     * a4 clears a2 and a3, so the rook climbs a1-a3 and then crosses the empty third rank to h3;
     * nextTurn keeps white moving.
     */
    @Test
    public void testRookMove() throws Exception {
        GameManager game = new GameManager(GameType.STANDARD);
        assertEquals(game.Move(0, 1, 0, 3), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        game.nextTurn();
        assertEquals(game.Move(0, 0, 0, 2), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        game.nextTurn();
        assertEquals(game.Move(0, 2, 7, 2), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
    }

    /**
     * In the CUSTOM setup the a1 piece is expected to move exactly one square orthogonally.
     * Two-square moves such as a1-a3 and a3-c3 fail, while single steps up the file and across to
     * b3 succeed. The opening a2-c4 frees a2 for it.
     */
    @Test
    public void testWazirMove() throws Exception {
        GameManager game = new GameManager(GameType.CUSTOM);
        assertEquals(game.Move(0, 1, 2, 3), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        game.nextTurn();
        assertEquals(game.Move(0, 0, 0, 2), MoveStatus.ERROR);
        assertEquals(game.Move(0, 0, 0, 1), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        game.nextTurn();
        assertEquals(game.Move(0, 1, 0, 2), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
        game.nextTurn();
        assertEquals(game.Move(0, 2, 2, 2), MoveStatus.ERROR);
        assertEquals(game.Move(0, 2, 1, 2), MoveStatus.NONE);
        CLI.Print(game.gameBoard);
    }
}
