/*
 * Sets the flags BoardSquare.MoveThis reads so this piece moves any distance horizontally or
 * vertically, forward or backward.
 */
package Pieces;

import Game.Player;

public class Rook extends BoardSquare {
	public Rook() {
		this.hasMoved = false;
		this.horiz = true;
		this.vert = true;
		this.diag = false;
		this.bidirectional = true;
		this.limit = 0;
		this.symbol = 'R';
		this.imagename = "Rook.png";
	}
	
	public Rook(int x, int y, Player player) {
		this();
		this.x = x;
		this.y = y;
		this.owner = player;
	}
}
