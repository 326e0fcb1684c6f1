/*
 * Plays the credits as one scene2d action sequence on a group of two text buttons: a heading, with
 * the names below it. The constructor fills the ordered map with headings and their message-bundle
 * entries, then builds the whole sequence. For each entry, an action swaps the two texts, and the
 * group then waits, fades in, holds and fades out. The final action asks the presenter to return
 * to the start screen, so the credits also end without a touch. dispaly puts the group on the
 * stage and starts the sequence once.
 */
package com.obdarex.robinso.screen.startup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.obdarex.robinso.screen.ui.MenuBuilder;
import com.obdarex.robinso.screen.ui.TextButtonFactory;
import com.obdarex.robinso.tool.FontType;
import com.nornevel.engine2d.framework.view.View;

import java.util.Arrays;
import java.util.LinkedHashMap;

public class CreditView extends View {

	/**
	 * Insertion order sets the order the credits appear in. A repeated heading would replace the
	 * earlier value in its first position, so each heading must be unique.
	 */
	LinkedHashMap<String, String> credits = new LinkedHashMap<String, String>();

	public CreditView(final CreditPresenter creditPresenter) {
		credits.put("DIRECTED BY", Messages.getString("CreditView.pz"));
		credits.put("DESIGN", Messages.getString("CreditView.pz"));
		credits.put("PROGRAMMING AND OTHER", Messages.getString("CreditView.pz"));
		credits.put("ART", Messages.getString("CreditView.art1"));
		credits.put("Boss: Harlequin Epicycle by", Messages.getString("CreditView.boss1"));
		credits.put("Camp Fire Animation for RPGs (finished)", Messages.getString("CreditView.campFire"));
		credits.put("'Zombie and Skeleton' animation by", Messages.getString("CreditView.skeleton"));
		credits.put("'LPC beetle' animation  by", Messages.getString("CreditView.beetle"));
		credits.put("Pleasant Creek Song by", Messages.getString("CreditView.pleasantCreek"));
		credits.put("Stereotypical RPG title music by", Messages.getString("CreditView.rpgMusic"));
		credits.put("Meloncholy Town Song by", Messages.getString("CreditView.melancholyTown"));
		credits.put("Happy Adventure (Loop) Song by", Messages.getString("CreditView.HappyAdventure"));
		credits.put("Door, exit icon", Messages.getString("CreditView.exitIcon"));
		this.creditPresenter = creditPresenter;
		
		BitmapFont font = FontType.getDefault();
		title = TextButtonFactory.create("", font);
		names = TextButtonFactory.create("", font);
		group = MenuBuilder.createMenu(0, 0, true).set(Arrays.asList(title, names)).setSize(300, 30).setVerical(true).build();
		// Centres the 300-wide group by moving it left by half its width (150) and lifts it 40
		// above the middle. On an 800 by 480 window it sits at 250, 280.
		group.setPosition(Gdx.graphics.getWidth() / 2 - 150, Gdx.graphics.getHeight() / 2 + 40);

		sequence = Actions.sequence();
		// The group starts faded out, so the first text swap is not seen.
		sequence.addAction(Actions.fadeOut(0.5f));

		for (final String key : credits.keySet()) {

			sequence.addAction(new Action() {
				@Override
				public boolean act(float delta) {
					// This instant action sets both texts from the captured key and returns true,
					// so the sequence moves on in the same step.
					title.setText(key);
					names.setText(credits.get(key));
					return true;
				}
			});

			// Per entry: a 0.5 s pause, a 1 s fade in, 2 s shown and a 1 s fade out, which is 4.5
			// s. Thirteen entries plus the opening 0.5 s fade take 59 s.
			sequence.addAction(Actions.delay(0.5f));
			sequence.addAction(Actions.fadeIn(1f));
			sequence.addAction(Actions.delay(2f));
			sequence.addAction(Actions.fadeOut(1f));
		}

		sequence.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				creditPresenter.backToMainScreen();
				return true;
			}
		});

	}

	private final CreditPresenter creditPresenter;
	private TextButton title;
	private TextButton names;

	private Group group;
	private SequenceAction sequence;

	@Override
	public void dispaly(Stage stage) {
		stage.addActor(group);
		// A later display, after a resize, keeps the running sequence instead of adding it again.
		if (!group.hasActions()) {
			act();
		}
	}

	private void act() {
		group.addAction(sequence);
		// Steps the group once with the last frame's delta, so the sequence starts right away.
		group.act(Gdx.graphics.getDeltaTime());
	}
}
