/*
 * Program entry point that hands control straight to CLI.startCLI, ignoring all command-line
 * arguments.
 */
import Game.CLI;

public class Main {
    public static void main(String args[]) {
        CLI.startCLI();
    }
}
