package Pieces;

import Game.Board;
import Game.MoveHandler;
import Game.Player;

public class BoardSquare {
	//X and Y values for each square of the board
	public int x;
	public int y;
	
	//The symbol associated with each piece
	public char symbol;
	
	//Associate a filename for the png
	public String imagename;
	
	//Define how each piece may move
	//They may move horizontally
	boolean horiz;
	//Or vertically
	boolean vert;
	//Or diagonally
	boolean diag;
	//Or in a forward or backward direction
	boolean bidirectional;
	//But only up to a certain number of squares
	int limit;
	//0 means there is no limit
	//Note that this means all of the directions in a certain direction
	//So for example a limit of 1 means 1 diagonal and 1 horizontal/vertical
	
	//Who owns the square (player, computer, or neither)
	public Player owner;
	
	//has this piece moved?  Necessary for things like castling and pawns
	public boolean hasMoved = false;
	
	//Defaults for a BoardSquare
	public BoardSquare()
	{
		this.horiz = false;
		this.vert = false;
		this.diag = false;
		this.bidirectional = false;
		this.limit = 1;
		this.symbol = ' ';
		imagename = null;
	}
	
	//Constructor with owner info
	public BoardSquare(int x, int y, Player player)
	{
		this();
		this.x = x;
		this.y = y;
		owner = player;
	}
	
	//So far all of these methods can basically be used for any piece
	//ex - a Berolina pawn that hasn't moved can move diagonally two spaces
	
	//However, some pieces have unique move types
	//I.e. a pawn can take only diagonally, and a Berolina pawn can move only diagonally
	//read more in Pawn and BerolinaPawn
	
	//Also note the knight moves without the help of MoveHandler.
	//This is because it represents a special type of move ("otherdirection")
	//Adding this to MoveType would be very cumbersome.
	
	public BoardSquare copy(BoardSquare old)
	{
		// Returns a fresh default instance of the same class, not a copy of old's position, owner
		// or hasMoved; null if instantiation fails.
		BoardSquare ret = null;
		try{ret = old.getClass().newInstance();} catch(InstantiationException e) {System.out.println("Exception!");} catch(IllegalAccessException e) {System.out.println("Exception!");}
		return ret;
	}
	
	
	//Determines whether a basic move is possible
	public boolean MoveThis(Board gameBoard, BoardSquare startSquare, BoardSquare destSquare)
	{
		// The move type is computed once and shared by the special-move hook and the generic
		// checks below.
		MoveType moveType = MoveHandler.DetermineType(startSquare, destSquare);
		//We first make sure we aren't dealing with a special move
		SpecialMoveReturn special = startSquare.SpecialMove(startSquare, destSquare, moveType, gameBoard);
		if (special == SpecialMoveReturn.INVALID) return false;
		else if (special == SpecialMoveReturn.VALID) return true;
		//We check to make sure the move is valid (in the right direction)
		if (moveType.direction == MoveType.Direction.VERT && !startSquare.vert) return false;
		else if (moveType.direction == MoveType.Direction.HORIZ && !startSquare.horiz) return false;
		else if (moveType.direction == MoveType.Direction.DIAG && !startSquare.diag) return false;
		//We check to make sure there aren't any pieces in the way
		else if (gameBoard.findPieces(startSquare, destSquare, Math.abs(moveType.distance))) return false;
		else if (moveType.distance == 0) return false;
		else if (moveType.distance < 0 && !startSquare.bidirectional) return false;
		else if ((startSquare.limit != 0 && startSquare.limit < Math.abs(moveType.distance))) return false;
		return true;
	}
	/* returns VALID if the move is a valid, special move
	 * returns INVALID if the move is not a valid, special move
	 * returns NONEXISTANT if the move is not relevant to the special move
	 */
	public SpecialMoveReturn SpecialMove(BoardSquare startSquare, BoardSquare destSquare, MoveType moveType, Board gameBoard)
	{
		// Default: no special rules, so MoveThis decides from the flags alone.
		return SpecialMoveReturn.NONEXISTANT;
	}
	
	
	public static enum SpecialMoveReturn
	{
		VALID, INVALID, NONEXISTANT;
	}
	
}
