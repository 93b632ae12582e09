package Pieces;

import Game.Board;
import Game.Player;

/**
 * Moves only diagonally one square; the straight-ahead capture is handled in SpecialMove, not by
 * the direction flags.
 */
public class BerolinaPawn extends BoardSquare {
	public BerolinaPawn() {
		this.hasMoved = false;
		this.horiz = false;
		this.vert = false;
		this.diag = true;
		this.bidirectional = false;
		this.limit = 1;
		this.symbol = 'P';
		this.imagename = "BerolinaPawn.png";
	}
	
	public BerolinaPawn(int x, int y, Player player) {
		this();
		this.x = x;
		this.y = y;
		this.owner = player;
	}
	
	@Override
	 /* returns VALID if the move is a valid, special move
	 * returns INVALID if the move is not a valid, special move
	 * returns NONEXISTANT if the move is not relevant to the special move
	 */
	public SpecialMoveReturn SpecialMove(BoardSquare startSquare, BoardSquare destSquare, MoveType moveType, Board gameBoard)
	{
		// A vertical step is legal only as a one-square capture onto an occupied square; every
		// other vertical move is rejected outright.
		if (moveType.direction == MoveType.Direction.VERT) {
			//A Berolina pawn only moves straight ahead to capture
			if (moveType.distance == 1 
					&& (destSquare.owner != Player.NONE)) {
				return SpecialMoveReturn.VALID;
			}
			return SpecialMoveReturn.INVALID;
		} else if (moveType.direction == MoveType.Direction.DIAG) {
			// Unmoved pawn may jump two diagonally onto an empty square if the path is clear; an
			// occupied diagonal target is refused, since diagonal moves never capture.
			if (!startSquare.hasMoved
					&& moveType.distance == 2
					&& destSquare.owner == Player.NONE
					&& !gameBoard.findPieces(startSquare, destSquare, Math.abs(moveType.distance))) {
				return SpecialMoveReturn.VALID;
			}
			else if ((destSquare.owner != Player.NONE)) {
				return SpecialMoveReturn.INVALID;
			}
		}
		// Empty diagonal squares fall through to the generic checks in MoveThis.
		return SpecialMoveReturn.NONEXISTANT;
	}
}
