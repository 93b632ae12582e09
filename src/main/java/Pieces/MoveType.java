/*
 * Pairs a move's direction with a signed distance; BoardSquare.MoveThis rejects negative ones
 * unless bidirectional.
 */
package Pieces;

public class MoveType {
	public Direction direction;
	public int distance;
	
	public MoveType(Direction direction, int distance) {
		this.direction = direction;
		this.distance = distance;
	}
	public enum Direction {
		VERT, DIAG, HORIZ, OTHER;
	}
}
