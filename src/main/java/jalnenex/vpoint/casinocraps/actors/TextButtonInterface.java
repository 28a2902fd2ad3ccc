/*
 * A single-method callback for work to run on a click.
 */
package jalnenex.vpoint.casinocraps.actors;

public interface TextButtonInterface {
	public void doWhenClick();
}
