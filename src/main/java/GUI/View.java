package GUI;

import Game.Player;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * GUI code for the chess game.
 */
public class View {
	/**
	 * Image files are loaded as path + "white"/"black" + the piece's image name.
	 */
	private static String graphicsPath = "Graphics/";  //must point to the directory where graphics files can be found (relative to project's working directory)
	private String timeString;

	private JPanel chessBoard;
	private JPanel gameTimer;
   private JFrame window;
   private JLayeredPane layeredBoardPane;
   private JTextArea histBox;
   
   private textPanel whitePanel;
   private textPanel blackPanel;
   private textPanel timer;
   private textPanel currentTurn;
   
	Controller controller;         //view calls listeners in Controller.java  
	private static Color lightBrown  = new Color(255, 206, 158);
	private static Color darkBrown   = new Color(209, 139, 71);
	private static Color lightBlue   = new Color(192, 231, 255);
	private static Color darkBlue    = new Color(105, 180, 209);
	
	private String whiteName;
	private String blackName;
   
	/**
	 * Creates a GUI for the game.
	 * 
	 * @param width Window width.
	 * @param height Window height.
	 * @param controller Handles user clicks.
	 */
	public View(int width, int height, Controller controller) {
		//set up and show game screen
		this.controller = controller;		  
		
		//initialize game time panel
		timeString = "Game timer: 0:00";
		
		// Use the OS's default look 
		try {
			// Failure is ignored and the default Swing look is kept.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {}

		window = new JFrame("Chess");
		window.setSize(width, height); 
		
		//create window and GUI
		JPanel myPanel = initializePanel();
		JPanel chessHist = initializeRightPanel();
		myPanel.add(chessHist, BorderLayout.EAST);
		JLayeredPane rowNumbers = initializeNumbers();
		myPanel.add(rowNumbers, BorderLayout.WEST);
		JLayeredPane colLetters = initializeLetters();
		myPanel.add(colLetters, BorderLayout.SOUTH);
	
    	//create chess board
		initializeBoard();
		layeredBoardPane.addMouseListener(controller);
		layeredBoardPane.addMouseMotionListener(controller);				
		myPanel.add(layeredBoardPane);

		setUpMenu();
		window.setContentPane(myPanel);
		window.setVisible(true);
		// Closing any window ends the whole program, not just that game.
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE );	
	}
	

	/**
	 * Initializes the main window using a BorderLayout layout.
	 */
	private JPanel initializePanel() {
		JPanel myPanel = new JPanel();
		myPanel.setLayout(new BorderLayout());
		return myPanel;
	}

	
	/**
	 * Creates the layered pane that holds the chessboard.
	 */
	private void initializeBoard() {
		Dimension boardSize = new Dimension(900, 900);
		
    	//create chess board
		// Use a Layered Pane for this application
		layeredBoardPane = new JLayeredPane();
		layeredBoardPane.setPreferredSize( boardSize );
     }

	/**
	 * Adds a piece to the board graphically.
	 * @param image Image of the piece.
	 * @param component Index of the board square to add it to.
	 */
	private void addPiece (ImageIcon image, int component) {
		JLabel piece = new JLabel(image);
		JPanel panel = (JPanel)chessBoard.getComponent(component);
		panel.add(piece);
	}	
	

	/**
	 * Initializes the number panel.
	 * @return JLayeredPane with the numbers.
	 */
	private JLayeredPane initializeNumbers() {
		//prepare JLayeredPane
		JLayeredPane numberPane = new JLayeredPane();
		
		//prepare JPanel for layout
		JPanel numberPanel = new JPanel();
		numberPanel.setLayout(new GridLayout(8, 1));
		Dimension numberSize = new Dimension(40, 900);
		numberPane.setPreferredSize(numberSize);
		numberPanel.setPreferredSize(numberSize);
		// Offset by 27 pixels so rank labels line up with the board rows.
		numberPanel.setBounds(0, 27, numberSize.width, numberSize.height);
		
		// Ranks listed 8 down to 1 so rank 8 is at the top, matching y=7 in panel row 0.
		for (int i = 8; i > 0; i--)
			numberPanel.add(new textPanel(i+"", 36));
		
		numberPane.add(numberPanel);
		return numberPane;
	}
	

	/**
	 * Initializes the letter panel.
	 * @return JLayeredPane with the letters.
	 */
	private JLayeredPane initializeLetters() {
		//prepare JLayeredPane
		JLayeredPane letterPane = new JLayeredPane();
		
		//prepare JPanel for layout
		Dimension letterSize = new Dimension(900, 50);
		letterPane.setPreferredSize(letterSize);

		JPanel letterPanel = new JPanel();
		letterPanel.setLayout(new GridLayout(1, 8));
		letterPanel.setPreferredSize(letterSize);
		// Shifted right 37 pixels to clear the rank-number column.
		letterPanel.setBounds(37, 0, letterSize.width, letterSize.height);

		for (int i = 0; i < 8; i++)
			letterPanel.add(new textPanel(Character.toString((char)(97+i)), 36));
		
		letterPane.add(letterPanel);
		return letterPane;
	}

	
	/**
	 * Creates the right panel (timer, current turn, history box, and buttons).
	 * @return Main right panel.
	 */
	private JPanel initializeRightPanel() {
		//prepare main JPanel
	   JPanel pane = new JPanel(new BorderLayout());

	   //prepare JPanel for the game timer
	   gameTimer = new JPanel(new BorderLayout());	   
	   
	   //prepare JPanel for the current scores
	   JPanel players = new JPanel(new BorderLayout());
	   
	   whitePanel = new textPanel("", 24);
	   blackPanel = new textPanel("", 24);
	   timer = new textPanel(timeString, 24);
	   currentTurn = new textPanel("White's Turn", 24);
	   
	   players.add(whitePanel, BorderLayout.NORTH);
	   players.add(blackPanel, BorderLayout.SOUTH);
	   gameTimer.add(timer, BorderLayout.NORTH);
	   gameTimer.add(players, BorderLayout.CENTER);
	   gameTimer.add(currentTurn, BorderLayout.SOUTH);
	   pane.add(gameTimer, BorderLayout.NORTH);

    	//display JTextArea for sequence of moves
    	histBox = new JTextArea();
    	histBox.setEditable(false);
    	pane.add(histBox);

     	//display Takeback, Draw, and Resign buttons
    	JPanel buttonPanel = new JPanel(new BorderLayout());
    	JButton undo = new JButton("Propose Takeback");
    	JButton draw = new JButton("Offer Draw");
    	JButton resign = new JButton("Resign");
    	
    	undo.setPreferredSize(new Dimension(340, 50));
    	draw.setPreferredSize(new Dimension(340, 50));
    	resign.setPreferredSize(new Dimension(340, 50));
    	
    	undo.addActionListener(controller);
    	draw.addActionListener(controller);
    	resign.addActionListener(controller);    	
    	buttonPanel.add(undo, BorderLayout.NORTH);
    	buttonPanel.add(draw);
    	buttonPanel.add(resign, BorderLayout.SOUTH);
    	pane.add(buttonPanel, BorderLayout.PAGE_END);		
    	
    	return pane;
	}
	
	
	/**
	 * Sets up the view menu and action listener.
	 */
	private void setUpMenu() {
		//set up menu and listeners
		JMenuBar menubar = new JMenuBar();
		JMenu file = new JMenu("File");
		JMenu edit = new JMenu("Edit");
		JMenu game = new JMenu("Game");
		JMenu help = new JMenu("Help");
		
		JMenuItem newGame = new JMenuItem("New Window");
		JMenuItem newCustomGame = new JMenuItem("New Window (Custom)");
		// Save and Load get no listener, so choosing them does nothing.
		JMenuItem save = new JMenuItem("Save Board");
		JMenuItem load = new JMenuItem("Load Board");
		JMenuItem exit = new JMenuItem("Exit");

		newGame.addActionListener(controller);
		newCustomGame.addActionListener(controller);
		exit.addActionListener(controller);
		
		JMenuItem undo = new JMenuItem("Propose Takeback");
		JMenuItem draw = new JMenuItem("Offer Draw");
		JMenuItem resign = new JMenuItem("Resign");
		
		undo.addActionListener(controller);
		draw.addActionListener(controller);
		resign.addActionListener(controller);
		
		// Settings has no listener either.
		JMenuItem settings = new JMenuItem("Settings");
		JMenuItem about = new JMenuItem("About");
		
		about.addActionListener(controller);
		
		file.add(newGame);
		file.add(newCustomGame);
		file.add(save);
		file.add(load);
		file.add(exit);
		
		game.add(undo);
		game.add(resign);
		game.add(draw);
		
		edit.add(settings);
		help.add(about);
		
		menubar.add(file);
		menubar.add(game);		
		menubar.add(edit);
		menubar.add(help);
		window.setJMenuBar(menubar);		
	}
	
	
	/**
	 * Sets the labels on the side of the board.
	 * @param whiteName
	 * @param blackName
	 * @param whiteScore
	 * @param blackScore
	 */
	public void setNames(String whiteName, String blackName, int whiteScore, int blackScore) {
		this.whiteName = whiteName;
		this.blackName = blackName;
		whitePanel.setText(whiteName + " (White), score: " + whiteScore);
		blackPanel.setText(blackName + " (Black), score: " + blackScore);		
	}
	
	
	/**
	 * Updates the game's score.
	 * @param whiteScore New score for White.
	 * @param blackScore New score for Black.
	 */
	public void setScore(int whiteScore, int blackScore) {
		// Uses the names stored by setNames(); before that call they print as null.
		whitePanel.setText(whiteName + " (White), score: " + whiteScore);
		blackPanel.setText(blackName + " (Black), score: " + blackScore);		
	}
	
	
	/**
	 * Closes the window.
	 */
	public void quit() {
		window.dispose();
	}
	

	/**
	 * Whose turn it is now.
	 * @param current Player.WHITE if it's white's turn.
	 */
	public void setTurn(Player current) {
		if (current == Player.WHITE)
			currentTurn.setText("White's Turn");
		else
			currentTurn.setText("Black's Turn");
	}


	/**
	 * Board width.
	 * @return Board width. 
	 */
	public int boardWidth() {
		return layeredBoardPane.getWidth();
	}


	/**
	 * Board height.
	 * @return Board height. 
	 */
	public int boardHeight() {
		return layeredBoardPane.getHeight();
	}


	/**
	 * Removes a chess piece from the board.
	 * @param chessPiece JLabel to remove.
	 */
	public void removePieceGraphic(JLabel chessPiece) {
		layeredBoardPane.remove(chessPiece);		
	}


	/**
	 * Determines which component (chess piece) is located at (x, y)
	 * @param x
	 * @param y
	 * @return Component at (x, y).
	 */
	public Component findPieceAt(int x, int y) {
		// Coordinates are relative to the board panel, which sits at (0,0) in the layered pane, so
		// mouse coordinates can be passed straight in.
		return chessBoard.findComponentAt(x, y);
	}
	

	/**
	 * Adds text to the history box.
	 * @param s Text to append.
	 */
	public void addToHistory(String s) {
		histBox.append(s);
	}


	/**
	 * The history of moves.
	 * @return Moves history.
	 */
	public String getHistory() {
		return histBox.getText();
	}


	/**
	 * Replaces the text of the history box.
	 * @param history New history text.
	 */
	public void setHistory(String history) {
		histBox.setText(history);
	}


	JFrame getWindow() {
		return window;
	}


	/**
	 * Removes every child including any dragged label, then adds a new empty 8x8 grid; callers
	 * must then fill all 64 squares before placing pieces.
	 */
	public void clearAndResetBoard() {
		Dimension boardSize = new Dimension(900, 900);
		
    	//remove all graphics from previous board build (clean slate)
    	layeredBoardPane.removeAll();
    	
    	//build board
		chessBoard = new JPanel();
		chessBoard.setLayout(new GridLayout(8, 8));
		chessBoard.setPreferredSize(boardSize);
		chessBoard.setBounds(0, 0, boardSize.width, boardSize.height);
		layeredBoardPane.add(chessBoard, JLayeredPane.DEFAULT_LAYER);				
	}


	public void hideCursor() {
		layeredBoardPane.setCursor(null);
	}


	/**
	 * Places a single piece on the board.
	 * @param i Piece index.
	 * @param owner Which player owns the piece.
	 * @param imageName What it's called.
	 */
	public void placePiece(int i, Player owner, String imageName) {
		if (imageName != null) {
			String color = ((owner == Player.WHITE)? "white": "black");
			// Index 64-i matches the panel order filled by buildDefaultSquares().
			addPiece(new ImageIcon(graphicsPath+color+imageName), 64-i);
		}		
	}


	/**
	 * Adds exactly 64 panels in row order; placePiece() and getPiece() rely on that count.
	 */
	public void buildDefaultSquares() {

		//build rest of board (color squares)
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {							
				//adds squares
				JPanel square = new JPanel(new BorderLayout());
				// (i+j) even gives light, so the top-left panel is light.
				square.setBackground(((i+j) % 2 == 0)? lightBrown : darkBrown);	  
				chessBoard.add(square);							
			}
		}		
	}


	public void buildHighlightedSquare(int i, int x, int y) {
		// Removing then inserting at the same index keeps the grid order intact.
		chessBoard.remove(64-i);
		JPanel square = new JPanel(new BorderLayout());
		// The -1 shifts parity so the highlight shade tracks the square's light/dark pattern.
		square.setBackground(((x+y-1) % 2 == 0)? lightBlue : darkBlue);	  					
		chessBoard.add(square, 64-i);		
	}


	public void setBoardVisible() {
		window.setVisible(true);		
	}


	/**
	 * Fetches a piece from the GUI's chess board.
	 * @param i Piece to fetch (by board index).
	 * @return Square panel at that index.
	 */
	Component getPiece(int i) {
		// Uses the same 64-i mapping as placePiece().
		return chessBoard.getComponent(64 - i);
	}


	public void addPieceToCursor(Controller controller) {
		// DRAG_LAYER draws above the board so the held piece stays visible while moving.
		layeredBoardPane.add(controller.chessPiece, JLayeredPane.DRAG_LAYER);
		layeredBoardPane.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));		
	}
		
}
