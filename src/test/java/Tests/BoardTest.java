/*
 * Checks Board's square access on an 8x8 standard setup: reading and replacing the corner piece,
 * and that out-of-range reads return null, even after setPiece or setBlank at those coordinates.
 * Each test builds its own Board, so no state carries between tests.
 */
package Tests;

import Game.Board;
import Game.GameType;
import Game.Player;

import Pieces.BoardSquare;
import Pieces.King;

import org.junit.Assert;
import org.junit.Test;

public class BoardTest {
	@Test
	public void testGetPiece() throws Exception
	{
		Board gameBoard = new Board(8, 8, GameType.STANDARD);
		System.out.println("Setting up new game.\n");
		boolean playerTurn = true;
		BoardSquare piece = gameBoard.getPiece(0, 0);
		// The corner square of the standard setup is owned by WHITE.
		Assert.assertEquals(piece.owner, Player.WHITE);
		// A piece from the initial setup must not yet be flagged as moved.
		Assert.assertEquals(Boolean.valueOf(piece.hasMoved), Boolean.valueOf(false));
	}
	
	@Test
	public void testGetPiece_OutOfBounds() throws Exception
	{
		Board gameBoard = new Board(8, 8, GameType.STANDARD);
		System.out.println("Setting up new game.\n");
		boolean playerTurn = true;
		// Both coordinates lie outside 0..7; the test expects null rather than an exception, which
		// would fail it.
		BoardSquare piece = gameBoard.getPiece(88, -120);
		Assert.assertEquals(piece, null);
	}
	
	@Test
	public void testSetPiece() throws Exception
	{
		Board gameBoard = new Board(8, 8, GameType.STANDARD);
		System.out.println("Setting up new game.\n");
		boolean playerTurn = true;
		gameBoard.setPiece(0, 0, new King(0, 0, Player.BLACK), Player.BLACK);
		BoardSquare piece = gameBoard.getPiece(0, 0);
		// After setPiece the square is expected to be owned by BLACK and to be flagged as moved.
		Assert.assertEquals(piece.owner, Player.BLACK);
		Assert.assertEquals(Boolean.valueOf(piece.hasMoved), Boolean.valueOf(true));
	}
	
	@Test
	public void testSetPiece_OutOfBounds() throws Exception
	{
		Board gameBoard = new Board(8, 8, GameType.STANDARD);
		System.out.println("Setting up new game.\n");
		boolean playerTurn = true;
		// An out-of-range setPiece must complete without throwing, and the follow-up read must
		// still find nothing there.
		gameBoard.setPiece(-40, 55, new King(0, 0, Player.BLACK), Player.BLACK);
		BoardSquare piece = gameBoard.getPiece(-40, 55);
		Assert.assertEquals(piece, null);
	}
	
	@Test
	public void testSetBlank_OutOfBounds() throws Exception
	{
		Board gameBoard = new Board(8, 8, GameType.STANDARD);
		System.out.println("Setting up new game.\n");
		boolean playerTurn = true;
		// Same rule for clearing: setBlank on invalid coordinates must not throw or make the
		// square readable.
		gameBoard.setBlank(-40, 55);
		BoardSquare piece = gameBoard.getPiece(-40, 55);
		Assert.assertEquals(piece, null);
	}
}
