/*
 * Declares the callback ButtonImage runs once its click animation ends.
 */
package jalnenex.vpoint.luckywheel.models;

public interface ButtonImageInterface {
	public void doWhenClick();
}
