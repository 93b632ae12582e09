package GUI;

import Game.Command;
import Game.GameManager;
import Game.GameType;
import Game.Player;

import Pieces.BoardSquare;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Scanner;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Chess game.
 */
public class Controller implements MouseListener, MouseMotionListener, ActionListener {
	/**
	 * Replaced on every new window, so listeners must always read it through this field.
	 */
	View view;                   //the view that is responsible for what the user currently sees
	GameManager game;            //the chess game that handles move validation and execution
	GameType gameType;           //the type this window was opened with, kept for follow-up games
	/**
	 * Scores survive gameOver() because it reuses this controller; newWindow() clears them.
	 */
	int whiteScore = 0;          //current score for White
	int blackScore = 0;          //current score for Black

	JLabel chessPiece;           //piece to be dragged around the screen
	int xAdjustment;             //adjusts for where the user clicked on the piece
	int yAdjustment;             //adjusts for where the user clicked on the piece
	/**
	 * Set by findModelXandY(); between a press and a release it holds the source square, then the
	 * drop square.
	 */
	int currX;                   //current modeled x-coordinate (NOT necessarily same as screen coordinates
	int currY;                   //current modeled y-coordinate (NOT necessarily same as screen coordinates

	/**
	 * Cleared at the end of every updateBoard(), so highlights show for one redraw only.
	 */
	boolean showPossibleMoves;   //if user clicks on a piece, show where it can move

	
	/**
	 * Starts a standard game in a new window.
	 */
	Controller() {
		newWindow(GameType.STANDARD);		
	}



	@Override
	public void actionPerformed(ActionEvent e) {
		// The action command is the button or menu text, so renaming a menu item in View breaks
		// its branch here.
		if (e.getActionCommand().equals("About")) {
			JOptionPane.showMessageDialog(view.getWindow(),"Chess by Jordan Sample\nVersion 1.2 for CS242\n", "About",JOptionPane.INFORMATION_MESSAGE);
		}
		
		if (e.getActionCommand().equals("New Window")) {
			int result = JOptionPane.showConfirmDialog (view.getWindow(),"Are you sure you want to start a new game?\nThis will reset all statistics.","New Window",JOptionPane.YES_NO_OPTION);									
			if (result == JOptionPane.YES_OPTION) { 
				view.quit();
				newWindow(GameType.STANDARD);
			}
		}
		
		if (e.getActionCommand().equals("New Window (Custom)")) {
			int result = JOptionPane.showConfirmDialog (view.getWindow(),"Are you sure you want to start a new game?\nThis will reset all statistics.","New Window",JOptionPane.YES_NO_OPTION);									
			if (result == JOptionPane.YES_OPTION) { 
				view.quit();
				newWindow(GameType.CUSTOM);
			}
		}
		
		if (e.getActionCommand().equals("Exit")) {
			int result = JOptionPane.showConfirmDialog (view.getWindow(),"Are you sure you want to exit?","Exit",JOptionPane.YES_NO_OPTION);									
			if (result == JOptionPane.YES_OPTION) { 
				view.quit();
			}
		}
		
		if (e.getActionCommand().equals("Propose Takeback")) {
			int result = JOptionPane.showConfirmDialog (view.getWindow(),"An undo of the last move was proposed. Do both players agree?","Propose Takeback",JOptionPane.YES_NO_OPTION);									
			if (result == JOptionPane.YES_OPTION) { 
				takeback();
			}
		}	
		
		if (e.getActionCommand().equals("Resign")) {
			int result = JOptionPane.showConfirmDialog (view.getWindow(),"Are you sure you want to resign?","Resign",JOptionPane.YES_NO_OPTION);									
			if (result == JOptionPane.YES_OPTION) { 
				resign();
			}
		}		

		if (e.getActionCommand().equals("Offer Draw")) {
			int result = JOptionPane.showConfirmDialog (view.getWindow(),"A draw was proposed. Do both players agree?","Offer Draw",JOptionPane.YES_NO_OPTION);									
			if (result == JOptionPane.YES_OPTION) { 
				gameOver(Player.NONE);
			}
		}	
	}	


	/**
	 * User has resigned.
	 */
	private void resign() {
		// Read before gameOver() replaces the game, so the loser is the side to move.
		Player current = game.currentTurn();
		view.setHistory("");
		if (current == Player.WHITE)
			gameOver(Player.BLACK);
		else
			gameOver(Player.WHITE);		
	}
	
	
	/**
	 * Undoes the last move (from the stack and GUI).
	 * Note: can be used anywhere in code that you want the user to be able to take-back a move.
	 */
	public void takeback() {
		// The game is undone first; if the game has no move to undo, the history text is still
		// trimmed below.
		game.undo();
		String history = view.getHistory();
		Scanner histScanner = new Scanner(history);
		String line = null;
		// Walks to the last line of the history; on empty history line stays null and nothing is
		// removed.
		while (histScanner.hasNextLine()) {
			line = histScanner.nextLine();
			System.out.println(line);
		}
		// Only the final line is cut, even where an earlier line reads the same.
		if (line != null)
			history = history.substring(0, history.lastIndexOf(line));
		view.setHistory(history);			

		updateBoard();
	}

	
	/**
	 * Creates a new window.
	 */
	void newWindow(GameType type) {
		// The game is created before the View because the View constructor does not draw pieces;
		// updateBoard() then needs both.
		game = new GameManager(type);
		gameType = type;
		whiteScore = 0;
		blackScore = 0;
		view = new View(1300, 1020, this);	      
		updateBoard();
		setPlayers();
	}
	
	
	/**
	 * Queries users for names. Called by newWindow().
	 */
	void setPlayers() {
		String whiteName = JOptionPane.showInputDialog(
				view.getWindow(),
				"Enter White's name.",
				"What is your name?",
				JOptionPane.PLAIN_MESSAGE);
		
		String blackName = JOptionPane.showInputDialog(
				view.getWindow(),
				"Enter Black's name.",
				"What is your name?",
				JOptionPane.PLAIN_MESSAGE);
		
		view.setNames(whiteName, blackName, whiteScore, blackScore);
	}
	
	
	/**
	 * Creates a new game and increments score.
	 */
	void gameOver(Player winner) {
		view.setHistory("");
           
		if (winner == Player.WHITE)
			whiteScore++;
		if (winner == Player.BLACK)
			blackScore++;
		
		// Every follow-up game has the type the window was opened with.
		game = new GameManager(gameType);
		view.setScore(whiteScore, blackScore);
		updateBoard();
		// The dialog comes after the reset so the fresh board is already shown behind it.
		view.controller.winMessage(winner, view);
	}
	

	/**
	 * Refreshes the GUI board.
	 */
	public void updateBoard() {
		// The board is rebuilt from scratch each time rather than patched, so stale highlights and
		// dragged labels vanish.
		view.setTurn(game.currentTurn());
    	view.clearAndResetBoard();
    	view.buildDefaultSquares();

		//place each chess piece on board
		for (int i = 64; i > 0; i--) {			
			int x = (64-i) % 8;  //x-coordinate of piece at i
			int y = (i-1) / 8;   //y-coordinate of piece at i
			
			//highlight possible moves
			if (showPossibleMoves == true)
				if (game.validMove(currX, currY, x, y) != GameManager.MoveStatus.ERROR) {
					view.buildHighlightedSquare(i, x, y);
				}
				
			BoardSquare piece = game.gameBoard.getPiece(x, y);
			view.placePiece(i, piece.owner, piece.imagename);
		}    	
    	showPossibleMoves = false;
    	view.setBoardVisible();
	}


	/**
	 * Takes a Component and converts it back into model coordinates (currX, currY).
	 * @param c JPanel or JLabel.
	 */
	void findModelXandY(Component c) {
		// Must use the same index mapping as updateBoard() so screen panels match model squares.
		for (int i = 64; i > 0; i--)  {
			int x = (64-i) % 8;  //x-coordinate of piece at i
			int y = (i-1) / 8;   //y-coordinate of piece at i
			Component panel = view.getPiece(i);	
			
			// A piece label sits inside its square panel, so it is matched against that panel's
			// first child; empty squares throw and are skipped.
			if (c instanceof JLabel) {
				try {
		            if (c == ((JPanel) panel).getComponent(0)) {
		            	currX = x;
		            	currY = y;
		                return;  // Component found.
		            }				
				}
				catch (Exception e) { }
			}

			// No return here, unlike the label case; a panel match keeps looping but no later
			// panel can match.
			if (panel == c) {
				currX = x;
				currY = y;
			}		
		}	
	}

	
	/**
	 * If the user clicks on a chess piece, then the piece is raised to DRAG_LAYER.
	 * @param e MouseEvent
	 */
	public void mousePressed(MouseEvent e) {
		// Reset so a click on an empty square leaves nothing for drag or release to act on.
		chessPiece = null;
		Component c =  view.findPieceAt(e.getX(), e.getY());
        findModelXandY(c);
        
		// An empty square is a bare JPanel; only its model coordinates are recorded, for the
		// click-to-highlight path.
		if (c instanceof JPanel) 
			return;

		Point parentLocation = c.getParent().getLocation();
		// Offset keeps the grab point under the cursor; e.g. square at (200,300) clicked at
		// (230,320) gives (-30,-20).
		xAdjustment = parentLocation.x - e.getX();
		yAdjustment = parentLocation.y - e.getY();
		chessPiece = (JLabel)c;
		chessPiece.setLocation(e.getX() + xAdjustment, e.getY() + yAdjustment);

		view.addPieceToCursor(this);
	}


	/**
	 * Drag piece.
	 * 
	 * @param me MouseEvent
	 */
	public void mouseDragged(MouseEvent me) {
		// If a piece isn't being dragged, do nothing
	    if (chessPiece == null) 
	    	return;

	    // Move the held piece to the current mouse location
	    int x = me.getX() + xAdjustment;
		// Clamped so the dragged piece never leaves the board; a negative max still ends at 0.
		int xMax = view.boardWidth() - chessPiece.getWidth();
	    x = Math.min(x, xMax);
	    x = Math.max(x, 0);
	    
	    int y = me.getY() + yAdjustment;
		int yMax = view.boardHeight() - chessPiece.getHeight();
	    y = Math.min(y, yMax);
	    y = Math.max(y, 0);
	    chessPiece.setLocation(x, y);
	}

	/**
	 * If the user was dragging a piece and releases the mouse button,
	 * place the piece over the nearest square.
	 * 
	 * @param e MouseEvent
	 */
	public void mouseReleased(MouseEvent e) {
		//move the cursor back to its default image, if present
		view.hideCursor();

		//if no source piece, do nothing
		if (chessPiece == null) 
			return;
		
		// The label is hidden while removed from the drag layer so it does not flash in the wrong
		// place.
		chessPiece.setVisible(false);
		view.removePieceGraphic(chessPiece);
		chessPiece.setVisible(true);
		
		// Clamping the drop point keeps findPieceAt() inside the board, so a release off the board
		// maps to the nearest edge square.
		int xMax = view.boardWidth() - chessPiece.getWidth();
		int x = Math.min(e.getX(), xMax);
		x = Math.max(x, 0);
    
		int yMax = view.boardHeight() - chessPiece.getHeight();
		int y = Math.min(e.getY(), yMax);
		y = Math.max(y, 0);
		
		Component c =  view.findPieceAt(x, y);
		
		// Saved before findModelXandY() overwrites currX/currY with the target square.
		int sourceX = currX;
		int sourceY = currY;
		findModelXandY(c);
		
		checkMoveLogic(sourceX, sourceY);
	}
	
	
	/**
	 * Moves (sourceX, sourceY) to (currX, currY).
	 * Updates GUI and checks for victory.
	 * @param sourceX Source x-coordinate.
	 * @param sourceY Source y-coordinate.
	 */
	public void checkMoveLogic(int sourceX, int sourceY) {
		System.out.println("Attempt move from: " + sourceX + " " + sourceY + ", to:" + currX + " " + currY);
		// A release on the source square also fails here and falls into the highlight branch
		// below.
		if (game.Move(sourceX, sourceY, currX, currY) != GameManager.MoveStatus.ERROR) {
			System.out.println("Move valid!");
			// The history line is read from the command the move just pushed, so it must follow a
			// successful Move().
			Command cmd = (Command)game.MoveHist.peek();
			view.addToHistory(cmd.histStr+"\n");
			updateBoard();

			//check for check and stalemate
			Player inCheck = game.testCheck(false);
			if (inCheck != Player.NONE) {	
   				checkMessage(inCheck);
   				
				// Mate is only tested once check is found; a mate ends the game before the
				// stalemate test runs on the new game.
				inCheck = game.testCheck(true);
   				
				if (inCheck == Player.WHITE) {
					System.out.println("White is in checkmate.");
					checkMateMessage(inCheck);
					gameOver(Player.BLACK);
	  			} else if (inCheck == Player.BLACK) {
	  				System.out.println("Black is in checkmate.");
					checkMateMessage(inCheck);
	  				gameOver(Player.WHITE);
	  			}
			}

			if (game.testStalemate()) {
				staleMateMessage();
				gameOver(Player.NONE);
			}
		} else {
			// Same square means a click, not a move: show the piece's legal targets instead of an
			// error.
			if (sourceX == currX && sourceY == currY) {
				showPossibleMoves = true;
				updateBoard();
			} else {
				updateBoard();
				illegalMoveMessage();
			}
		}
	}
	
	@Override
	public void mouseClicked(MouseEvent e)  { }
	@Override
	public void mouseMoved(MouseEvent e)    { }
	@Override
	public void mouseEntered(MouseEvent e)  { }
	@Override
	public void mouseExited(MouseEvent e)   { }


	public void checkMessage(Player playerInCheck) {
		if (playerInCheck == Player.BLACK)		
			JOptionPane.showMessageDialog(view.getWindow(), "Black is in check!", "Check!", JOptionPane.INFORMATION_MESSAGE);
		else if (playerInCheck == Player.WHITE)
			JOptionPane.showMessageDialog(view.getWindow(), "White is in check!", "Check!", JOptionPane.INFORMATION_MESSAGE);
	}
	
	
	public void checkMateMessage(Player playerInCheck) {
		if (playerInCheck == Player.BLACK)		
			JOptionPane.showMessageDialog(view.getWindow(), "Black is in checkmate!", "Checkmate!", JOptionPane.INFORMATION_MESSAGE);
		else if (playerInCheck == Player.WHITE)
			JOptionPane.showMessageDialog(view.getWindow(), "White is in checkmate!", "Checkmate!", JOptionPane.INFORMATION_MESSAGE);
	}

	
	public void illegalMoveMessage() {		
		JOptionPane.showMessageDialog(view.getWindow(), "Move not allowed.", "Illegal Move!", JOptionPane.INFORMATION_MESSAGE);
	}


	public void winMessage(Player winner, View view) {
		if (winner == Player.NONE) {
			JOptionPane.showMessageDialog(view.getWindow(), "The game was a draw!", "Draw", JOptionPane.INFORMATION_MESSAGE);
		} else if (winner == Player.BLACK) {
			JOptionPane.showMessageDialog(view.getWindow(), "Black wins!", "Game Over", JOptionPane.INFORMATION_MESSAGE);
		} else if (winner == Player.WHITE) {
			JOptionPane.showMessageDialog(view.getWindow(), "White wins!", "Game Over", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	
	private void staleMateMessage() {
		JOptionPane.showMessageDialog(view.getWindow(), "The game was a draw due to stalemate!", "Stalemate!", JOptionPane.INFORMATION_MESSAGE);
	}	
}
