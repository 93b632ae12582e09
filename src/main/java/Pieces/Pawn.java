package Pieces;

import Game.Board;
import Game.Player;

/**
 * Moves forward one square; the double step and diagonal capture come from SpecialMove.
 */
public class Pawn extends BoardSquare {
	public Pawn() {
		this.hasMoved = false;
		this.horiz = false;
		this.vert = true;
		this.diag = false;
		this.bidirectional = false;
		this.limit = 1;
		this.symbol = 'P';
		this.imagename = "Pawn.png";
	}
	
	public Pawn(int x, int y, Player player) {
		this();
		this.x = x;
		this.y = y;
		this.owner = player;
	}
	
	/* returns VALID if the move is a valid, special move
	 * returns INVALID if the move is not a valid, special move
	 * returns NONEXISTANT if the move is not relevant to the special move
	 */
	@Override
	public SpecialMoveReturn SpecialMove(BoardSquare startSquare, BoardSquare destSquare, MoveType moveType, Board gameBoard)
	{
		///TODO:  Add in en passant.  This will require more thought as en passant can only be done after the opponent's move through some convoluted logic flow.
		if (moveType.direction == MoveType.Direction.VERT){
			// A vertical move onto any occupied square is refused, so pawns never capture straight
			// ahead.
			if (destSquare.owner != Player.NONE) {
				return SpecialMoveReturn.INVALID;
			}
			else if (!startSquare.hasMoved && moveType.distance == 2
					&& !gameBoard.findPieces(startSquare, destSquare, Math.abs(moveType.distance))) {
				return SpecialMoveReturn.VALID;
			}
		} else if (moveType.direction == MoveType.Direction.DIAG) {
			// Diagonal steps are legal only as one-square captures; longer diagonals are left to
			// diag being false.
			if (moveType.distance == 1) {
				if(destSquare.owner != Player.NONE) {
					return SpecialMoveReturn.VALID;
				}
				else {
					return SpecialMoveReturn.INVALID;
				}
			}
		}
		return SpecialMoveReturn.NONEXISTANT;
	}
}
