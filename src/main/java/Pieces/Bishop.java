/*
 * Sets the flags that BoardSquare.MoveThis reads so this piece moves only diagonally, forward or
 * backward.
 */
package Pieces;

import Game.Player;

public class Bishop extends BoardSquare {
	public Bishop() {
		this.hasMoved = false;
		this.horiz = false;
		this.vert = false;
		this.diag = true;
		this.bidirectional = true;
		// Zero lifts the distance cap, so any diagonal length passes.
		this.limit = 0;
		this.symbol = 'B';
		this.imagename = "Bishop.png";
	}
	
	public Bishop(int x, int y, Player player) {
		this();
		this.x = x;
		this.y = y;
		this.owner = player;
	}
}
