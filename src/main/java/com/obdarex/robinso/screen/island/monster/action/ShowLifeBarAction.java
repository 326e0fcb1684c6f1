/*
 * Shows a health bar for a monster using a WorkBar on the scene stage. Each frame the bar is
 * filled with current health divided by maximum health. With alwaysShow false the bar appears only
 * once the monster is below full health. The bar is created on first use and taken off the stage
 * when the action is disposed.
 */
package com.obdarex.robinso.screen.island.monster.action;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obdarex.robinso.screen.ApplicationContext;
import com.obdarex.robinso.screen.island.domain.monster.MonsterDetails;
import com.obdarex.robinso.screen.island.hero.view.ui.WorkBar;
import com.obdarex.robinso.screen.island.monster.domain.MonsterObject;
import com.nornevel.engine2d.domain.action.ActionObjectCommand;

/**
 * Shows life progress bar for enemerys.
 *
 */
public class ShowLifeBarAction extends ActionObjectCommand {

    private WorkBar workBar;
    private MonsterObject monster;
    /**
     * The no-argument constructor keeps true, so the bar shows even at full health.
     */
    private boolean alwaysShow = true;

    private Stage stage;

    public ShowLifeBarAction() {
        stage = ApplicationContext.getBean(Stage.class);
    }

    public ShowLifeBarAction(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        stage = ApplicationContext.getBean(Stage.class);
    }

    @Override
    public void execute(float delta) {
        MonsterDetails monsterDetails = ((MonsterObject) getActionObject()).getMonsterDetails();

        // With alwaysShow false, a bar already shown stays on stage but is not updated while
        // health equals its maximum.
        if (alwaysShow || monsterDetails.getHealth() < monsterDetails.getMaxHealth()) {

            initBar();
            workBar.updatePosition(stage);
            // Float division gives the fill fraction, e.g. health 30 of 120 gives 0.25.
            workBar.setPercent((float) monsterDetails.getHealth() / (float) monsterDetails.getMaxHealth());
        }
    }

    private void initBar() {
        // Created only once, on the first frame that needs it; later frames reuse it.
        if (workBar == null) {

            monster = (MonsterObject) getActionObject();
            workBar = new WorkBar(monster);
            workBar.dispaly(stage);
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // Nothing to remove if the bar was never shown.
        if (workBar != null) {
            workBar.remove();
        }
    }
}
