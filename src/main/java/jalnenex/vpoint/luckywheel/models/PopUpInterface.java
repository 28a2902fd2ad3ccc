/*
 * Popup contract: set title text, button row and spacing, pick a background by kind, and close.
 */
package jalnenex.vpoint.luckywheel.models;

import jalnenex.vpoint.casinocraps.actors.TextButton;

public interface PopUpInterface {

	public void setTitle(String title);


	public void setButtonTable(final TextButton... fTextButton);
	
	public void setpadButtons(float padbuttons);
	
	public void setBackground(int kind);
	
	public void doWhenClose();

}
