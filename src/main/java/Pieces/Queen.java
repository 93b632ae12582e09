/*
 * Sets the flags BoardSquare.MoveThis reads so this piece moves any distance straight or
 * diagonally, forward or backward.
 */
package Pieces;

import Game.Player;

public class Queen extends BoardSquare {
	public Queen() {
		this.hasMoved = false;
		this.horiz = true;
		this.vert = true;
		this.diag = true;
		this.bidirectional = true;
		this.limit = 0;
		this.symbol = 'Q';
		this.imagename = "Queen.png";
	}
	
	public Queen(int x, int y, Player player) {
		this();
		this.x = x;
		this.y = y;
		this.owner = player;
	}
}
