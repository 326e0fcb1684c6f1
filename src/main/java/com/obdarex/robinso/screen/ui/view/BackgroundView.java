/*
 * Shows one image from the texture pool as a stage actor, sized to the window, and can swap it for
 * another path. If the image is already on screen, the swap puts the new one on the same stage.
 */
package com.obdarex.robinso.screen.ui.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.nornevel.engine2d.framework.view.View;
import com.nornevel.engine2d.pools.TexturePool;

public class BackgroundView extends View{

	private Image background;
	private boolean displayed = false;
	private String backgroundPath;
	
	public Image getBackground() {
		return background;
	}

	public BackgroundView(String backgroundPath){
		this.backgroundPath = backgroundPath;
	}
	
	
	public boolean isDisplayed() {
		return displayed;
	}

	@Override
	public void dispaly(Stage stage) {
		displayed = true;
		Texture image = getImage(backgroundPath);
		background = new Image(image);
		// The size is read from the window when this runs, so the image does not follow later
		// resizes.
		background.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		stage.addActor(background);
	}

	private Texture getImage(String backGroundPath) {
		return TexturePool.getTexture(backGroundPath);
	}


	/**
	 * The stage is read before remove because removing an actor clears its stage reference;
	 * dispaly then loads the new path and adds the replacement image to that stage.
	 */
	protected void changeBackground(String path){
		this.backgroundPath = path;
		if(isDisplayed()){
			Stage stage = background.getStage();
			background.remove();
			dispaly(stage);
		}
	}
	
	@Override
	public void dispose() {
		super.dispose();
		background.remove();
	}
	
}
