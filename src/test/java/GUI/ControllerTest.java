package GUI;

import Game.GameType;
import Game.Player;

import Pieces.Wazir;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Drives the real Controller and View; needs a display. A daemon thread hides every dialog the
 * controller opens (names, messages), so those calls return at once.
 */
public class ControllerTest {
	/**
	 * Controller under test; setUp builds a fresh one and tearDown closes its current view.
	 */
	Controller controller;

	@BeforeClass
	public static void hideDialogs() {
		// A dialog is hidden only once it has been seen shown for 50 ms, so that its modal loop has
		// started; a hide before that is lost and the dialog blocks for good.
		Thread hider = new Thread(() -> {
			while (true) {
				List<Window> dialogs = new ArrayList<>();
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isVisible())
						dialogs.add(w);
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					// Interrupting the thread ends the loop. Nothing in this class interrupts it,
					// so it runs until the JVM exits.
					return;
				}
				// Only dialogs collected before the sleep are hidden, so one that appears during
				// the sleep waits one more round.
				for (Window w : dialogs)
					w.setVisible(false);
			}
		});
		// Daemon, so the endless loop does not keep the JVM alive once the tests finish.
		hider.setDaemon(true);
		hider.start();
	}

	@Before
	public void setUp() {
		controller = new Controller();
	}

	@After
	public void tearDown() {
		controller.view.quit();
	}

	/** Moves from (sourceX, sourceY) to (destX, destY) as mouseReleased() does. */
	private void move(int sourceX, int sourceY, int destX, int destY) {
		// checkMoveLogic takes only the source, so the destination must already be in currX and
		// currY before the call.
		controller.currX = destX;
		controller.currY = destY;
		controller.checkMoveLogic(sourceX, sourceY);
	}

	@Test
	public void testMoveWritesHistoryAndPassesTurn() {
		move(4, 1, 4, 3);
		assertEquals("1. e4\n", controller.view.getHistory());
		assertEquals(Player.BLACK, controller.game.currentTurn());
	}

	@Test
	public void testTakebackDropsOnlyLastLine() {
		move(6, 0, 5, 2);
		move(6, 7, 5, 5);
		move(5, 2, 6, 0);
		move(5, 5, 6, 7);
		move(6, 0, 5, 2);
		move(6, 7, 5, 5);
		controller.takeback();
		// A white move starts a numbered line and a black move starts a line with a space.
		// Takeback removes only the last line, black's final knight move.
		assertEquals("1. Nf3\n Nf6\n2. Ng1\n Ng8\n3. Nf3\n", controller.view.getHistory());
	}

	@Test
	public void testNewWindowResetsScores() {
		controller.gameOver(Player.BLACK);
		// The current view is closed first, because tearDown quits only the view the controller
		// holds at the end.
		controller.view.quit();
		controller.newWindow(GameType.STANDARD);
		assertEquals(0, controller.whiteScore);
		assertEquals(0, controller.blackScore);
	}

	@Test
	public void testGameOverKeepsWindowType() {
		controller.view.quit();
		controller.newWindow(GameType.CUSTOM);
		// Player.NONE ends the game with no winner. A Wazir on (0,0) then shows the next game is
		// again CUSTOM.
		controller.gameOver(Player.NONE);
		assertTrue(controller.game.gameBoard.getPiece(0, 0) instanceof Wazir);
	}
}
