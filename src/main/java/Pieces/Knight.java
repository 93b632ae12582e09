/*
 * Defines a piece whose move check ignores the direction flags and only tests for an L-shaped
 * offset.
 */
package Pieces;

import Game.Board;
import Game.Player;

public class Knight extends BoardSquare {
	public Knight() {
		this.hasMoved = false;
		this.horiz = false;
		this.vert = false;
		this.diag = false;
		this.bidirectional = false;
		this.limit = 0;
		this.symbol = 'N';
		this.imagename = "Knight.png";
	}
	
	public Knight(int x, int y, Player player) {
		this();
		this.x = x;
		this.y = y;
		this.owner = player;
	}
	
	/**
	 * Skips SpecialMove and the findPieces path check, so pieces in between never block it.
	 */
	@Override
	public boolean MoveThis(Board gameBoard, BoardSquare startSquare, BoardSquare destSquare)
	{
		int xdiff = Math.abs(startSquare.x - destSquare.x);
		int ydiff = Math.abs(startSquare.y - destSquare.y);
		// E.g. (1,0) to (2,2) gives xdiff 1, ydiff 2 and is accepted.
		if ((xdiff == 2 && ydiff == 1) || (xdiff == 1 && ydiff == 2)) return true;
		return false;
	}
}
