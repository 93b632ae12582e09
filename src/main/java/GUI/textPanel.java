package GUI;

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel with text.
 */
public class textPanel extends JPanel {
	/**
	 * Holds the text; the panel itself only wraps it for layout.
	 */
	JLabel label;
	
	/**
	 * Constructs a JPanel with a text label.
	 * @param text Text to display.
	 * @param fontSize Font size.
	 */
	textPanel (String text, int fontSize) {
		label = new JLabel(text);
		add(label);
		// Font size is fixed at construction; setText() keeps it.
		label.setFont(new Font("Courier", Font.PLAIN, fontSize));
	}
	

	/**
	 * Adds text to this label, starting from the right (after the original text). 
	 * @param s Text to append.
	 */
	public void append(String s) {
		// Appends after the current text, so repeated calls grow the label.
		label.setText(label.getText() + s);
	}

	public String getText() {
		return label.getText();
	}


	public void setText(String s) {
		label.setText(s);		
	}
}
