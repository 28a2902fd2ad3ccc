/*
 * Popup group that fills a 960 by 640 area with a full-size backdrop image and centres a 600 by
 * 250 panel, which holds a wrapped title above a row of buttons. Building it sets the owning
 * screen's isPopUp flag. doWhenClose, clickCollect and clickShare hide it and clear that flag,
 * while clickLikeUs only hides it. Callers fill it through setTitle and setButtonTable.
 */
package jalnenex.vpoint.luckywheel.models;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import jalnenex.vpoint.casinocraps.actors.TextButton;
import jalnenex.vpoint.casinocraps.screens.AbstractScreen;

public class PopUp extends Group implements PopUpInterface {

	Skin skin;
	Table tbPopup;
	Label lbTitle;
	Table tbButton;
	AbstractScreen screen;
	float padButtons = 50 ;

	public PopUp(Skin fSkin, AbstractScreen fbaseScene) {
		skin = fSkin;
		screen = fbaseScene;
		screen.isPopUp = true;
		setSize(960, 640);

		Image khungmo = new Image(skin.getDrawable("khung mo"));
		khungmo.setFillParent(true);

		tbPopup = new Table();
		tbPopup.setSize(600, 250);
		tbPopup.setBackground(skin.getDrawable("alert_notext"));

		lbTitle = new Label("", skin, "text");
		lbTitle.setWrap(true);

		tbButton = new Table();

		tbPopup.add(lbTitle).width(450).padBottom(30).row();
		tbPopup.add(tbButton);

		addActor(khungmo);
		// 180 = (960 - 600) / 2 and 195 = (640 - 250) / 2, so the panel sits centred.
		tbPopup.setPosition(180, 195);
		addActor(tbPopup);

	}

	@Override
	public void setTitle(String title) {
		lbTitle.setText(title);
	}

	@Override
	public void setButtonTable(final TextButton... fTextButton) {
		// Buttons take the padding current at this call, so setpadButtons must come first to
		// affect them; clearing first replaces any earlier row.
		tbButton.clear();
		for (int i = 0; i < fTextButton.length; i++) {
			tbButton.add(fTextButton[i]).padLeft(padButtons);
		}
	}

	@Override
	public void setpadButtons(float padbuttons) {
		this.padButtons = padbuttons;
		
	}
	
	public float getPadButtons(){
		return padButtons;
	}
	@Override
	public void setBackground(int kind) {
		switch (kind) {
		case 1:
			tbPopup.setBackground(skin.getDrawable("alert_notext"));
			break;
		case 2:
			tbPopup.setBackground(skin.getDrawable("alert_notext"));
			break;

		default:
			tbPopup.setBackground(skin.getDrawable("alert_notext"));
			break;
		}
	}

	@Override
	public void doWhenClose() {
		setVisible(false);
		screen.isPopUp = false;
	}

	public void clickCollect(){
		setVisible(false);
		screen.isPopUp = false;
	}
	
	public void clickShare(){
		setVisible(false);
		screen.isPopUp = false;
	}
	
	public void clickLikeUs(){
		setVisible(false);
	}
	
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// Every call, showing or hiding, drops running actions and restarts a one-second fade-in
		// from alpha 0.
		clearActions();
		getColor().a = 0;
		addAction(Actions.fadeIn(1));
	}
}
