package GUI;

/**
 * Main application. Starts the GUI; most of the GUI logic is in GUI.Controller.java.
 * Notes: 
 *   - The "Save Board" and "Load Board" menu items are not implemented.
 */
public class Main {
	/**
	 * Starts the GUI and controller, then waits for user input.
	 * @param args Any command-line arguments (none currently in use).
	 */
	public static void main(String[] args) {
		new Controller();
	}
}
