/*
 * Sets the flags that BoardSquare.MoveThis reads so this piece moves one square in any straight or
 * diagonal direction.
 */
package Pieces;

import Game.Player;

public class King extends BoardSquare{
	public King() {
		this.hasMoved = false;
		this.horiz = true;
		this.vert = true;
		this.diag = true;
		this.bidirectional = true;
		this.limit = 1;
		this.symbol = 'K';
		this.imagename = "King.png";
	}
	
	public King(int x, int y, Player player) {
		this();
		this.x = x;
		this.y = y;
		this.owner = player;
	}
}
