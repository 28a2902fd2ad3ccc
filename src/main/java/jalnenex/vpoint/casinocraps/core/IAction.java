/*
 * Platform services the game core calls: analytics logging, rating, ads, toasts, and sms, email
 * and social hooks. MyGame implements it by forwarding most calls to another IAction set through
 * setAction.
 */
package jalnenex.vpoint.casinocraps.core;

import java.util.Map;

public interface IAction {
	public void onCreate();
	public void onExit();

	public void logFlurry(String event, Map<String, String> params);

	public void rate();

	public boolean showAds(Runnable dismiss);

	public void feed();

	public void sms();

	public void face();

	public void twit();

	public void email();

	public void loadAds();

	public void showRate();
	
	public void toastMessage(String msg);
}
