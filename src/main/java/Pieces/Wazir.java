/*
 * Sets the flags BoardSquare.MoveThis reads so this piece steps exactly one square horizontally or
 * vertically, either way.
 */
package Pieces;

import Game.Player;

public class Wazir extends BoardSquare {
	public Wazir() {
		this.hasMoved = false;
		this.horiz = true;
		this.vert = true;
		this.diag = false;
		this.bidirectional = true;
		this.limit = 1;
		this.symbol = 'W';
		this.imagename = "Wazir.png";
	}
	
	public Wazir(int x, int y, Player player) {
		this();
		this.x = x;
		this.y = y;
		this.owner = player;
	}
}
