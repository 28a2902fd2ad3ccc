/*
 * Callbacks a timer runs when its thread starts and when counting ends.
 */
package jalnenex.vpoint.luckywheel.models;

public interface TimeInterface {
	public void doWhenRun();
	public void doWhenStop();
}
