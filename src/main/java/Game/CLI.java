/*
 * Runs a text game of standard chess on the console. startCLI creates one GameManager and then
 * loops forever: it prints the board, reports a check and reads one input line. Five-character
 * input such as "a2 a4" is turned into column and row indices and passed to GameManager.Move.
 * Two-character input such as "e2" prints the board with that piece's reachable squares marked,
 * and anything else reprints the board. The game and the first-prompt flag are static, so a
 * process has one game, and end of input exits the process.
 */
package Game;

import Pieces.BoardSquare;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.fusesource.jansi.Ansi;
import org.fusesource.jansi.AnsiConsole;

public class CLI
{
    /**
     * Shared by GetInput and PrintMoves and created only in startCLI, so neither may run before
     * it.
     */
    private static GameManager game;
    /**
     * Makes only the first prompt show the input format.
     */
    private static boolean firstmove;
    // One reader for the whole game, so lines it has read ahead are not lost between prompts.
    private static BufferedReader br = new BufferedReader(new InputStreamReader(System.in));

    public static void startCLI()
    {
        //Run this once
        firstmove = true;

        //New game
        game = new GameManager(GameType.STANDARD);
        System.out.println("New game started!");


       //Game loop
        while(true)
        {
            Print(game.gameBoard);

            // testCheck(false) returns the owner of a king that some piece can reach, or NONE.
            if(game.testCheck(false) != Player.NONE)
                System.out.println("A owner is in check.");

            GetInput();
        }
    }

    /**
     * Reads and handles one line. The two-character branch and the fallback branch call GetInput
     * again, so repeated lookups nest calls until a five-character line arrives. The
     * five-character branch returns to the loop in startCLI whether the move succeeded or not.
     */
    public static void GetInput()
    {
        if(firstmove)
        {
            System.out.println(
            "Enter your move as: ColumnRow ColumnRow\n" +
                    "Example: a2 a4\n" +
                    "\n" +
                    "Type your move:");
            firstmove = false;
        }
        else
            System.out.println("Enter your move:");

        String input = null;
        try
        {
            input = br.readLine();
            // End of input ends the game.
            if(input == null)
                System.exit(0);
            System.out.println(input);
        }
        catch (IOException io)
        {
            io.printStackTrace();
        }
        // Columns map by subtracting 97 ('a') and rows by digit minus 1, so "a2 a4" gives sx 0, sy
        // 1, ex 0, ey 3. The middle character is never read, and coordinates off the board are
        // returned as ERROR by the bounds test in Move.
        if(input != null && input.length() == 5)
        {
            char[] ia = input.toCharArray();
            int sx = ia [0] - 97;
            int sy = Character.getNumericValue(ia[1]) -1;
            int ex = ia [3] - 97;
            int ey = Character.getNumericValue(ia[4]) -1;

            // Move checks the turn, the piece's rule and self-check; a refused move leaves the
            // turn unchanged.
            if (game.Move(sx,sy,ex,ey) != GameManager.MoveStatus.ERROR)
                System.out.println("Move from: " + sx + " " + sy + ", to:" + ex + " "+ ey);
            else
                System.out.println("Move invalid!");
        }
        else if(input != null && input.length() == 2)
        {
            char[] ia = input.toCharArray();
            int sx = ia [0] - 97;
            int sy = Character.getNumericValue(ia[1]) -1;
            // Targets come from validMove, which still enforces the side to move, so a piece of
            // the other side shows no targets.
            PrintMoves(game.gameBoard, sx, sy);
            GetInput();
        }
        else
        {
            Print(game.gameBoard);
            GetInput();
        }
    }

    /**
     * Works like Print, but each square the piece at (sx,sy) can move to is drawn as 'x' when
     * occupied (a capture) or '.' when empty. validMove does not test whether the move leaves the
     * mover's own king attacked, so Move may still refuse a marked square.
     */
    public static void PrintMoves(Board board, int sx, int sy)
    {
        AnsiConsole.systemInstall();
        System.out.println("  -------------------");

        boolean check = false;

        // Rows print from the top index down, so row 1 appears at the bottom under White's pieces.
        for (int y = board.height-1; y >= 0; y--)
        {
            System.out.print((y + 1) + " |");

            for (int x = 0; x < board.width; x++)
            {
                System.out.print(' ');
                BoardSquare p = board.getPiece(x,y);

                if(game.validMove(sx,sy,x,y) != GameManager.MoveStatus.ERROR)
                {
                    if (p.owner != Player.NONE)
                        System.out.print(Ansi.ansi().fg(Ansi.Color.DEFAULT).a('x').reset());
                    else
                        System.out.print(Ansi.ansi().fg(Ansi.Color.DEFAULT).a('.').reset());
                }
                else
                {
                    // White pieces are yellow, Black pieces red, and empty squares use the default
                    // colour.
                    if (p.owner == Player.WHITE)
                        System.out.print(Ansi.ansi().fg(Ansi.Color.YELLOW).a(p.symbol).reset());
                    else if (p.owner == Player.BLACK)
                        System.out.print(Ansi.ansi().fg(Ansi.Color.RED).a(p.symbol).reset());
                    else
                        System.out.print(Ansi.ansi().fg(Ansi.Color.DEFAULT).a(p.symbol).reset());
                }
            }
            System.out.print(" |\n");
        }
        // The column labels are fixed to the eight files a to h.
        System.out.print("  -------------------\n    a b c d e f g h\n");
        AnsiConsole.systemUninstall();
    }

    /**
     * Draws the board with row numbers and column letters. Installing AnsiConsole before drawing
     * and uninstalling it after lets the colour codes show on consoles that need the Jansi
     * wrapper.
     */
    public static void Print(Board board)
    {
        AnsiConsole.systemInstall();
        System.out.println("  -------------------");

        for (int y = board.height-1; y >= 0; y--)
        {
            System.out.print((y + 1) + " |");

            for (int x = 0; x < board.width; x++)
            {
                System.out.print(' ');
                BoardSquare p = board.getPiece(x,y);

                if (p.owner == Player.WHITE)
                    System.out.print(Ansi.ansi().fg(Ansi.Color.YELLOW).a(p.symbol).reset());
                else if (p.owner == Player.BLACK)
                    System.out.print(Ansi.ansi().fg(Ansi.Color.RED).a(p.symbol).reset());
                else
                    System.out.print(Ansi.ansi().fg(Ansi.Color.DEFAULT).a(p.symbol).reset());
            }
            System.out.print(" |\n");
        }
        System.out.print("  -------------------\n    a b c d e f g h\n");
        AnsiConsole.systemUninstall();
    }

}
