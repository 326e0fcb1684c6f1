/*
 * Draws a bar image above a person, sized as a fraction of that person's width. dispaly must run
 * first, because it creates the image and adds the group to the stage. updatePosition uses that
 * image: it moves the group to follow the person and resizes the bar from the current percent.
 */
package com.obdarex.robinso.screen.island.hero.view.ui;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.obdarex.robinso.screen.island.domain.Person;
import com.nornevel.engine2d.framework.view.AbstractView;
import com.nornevel.engine2d.framework.view.IDynamicView;
import com.nornevel.engine2d.pools.TexturePool;

public class WorkBar extends AbstractView implements IDynamicView {
    private static final int HEIGHT_OFFSET = 45;
    private Image image;
    private Group g = new Group();
    /**
     * Fraction of the person's width to fill. For example, 0.5 on a person 32 wide gives a bar 16
     * wide. Negative values are drawn with zero width, and values above 1 are not capped.
     */
    private float percent = 0.1f;
    private final Person person;
    private int personWidth;

    public WorkBar(Person person) {
        this.person = person;
        personWidth = person.getPersonWidth();
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    @Override
    public void dispaly(Stage stage) {
        image = new Image(TexturePool.getDrawable(TexturePool.TexturePack.PACK, "healthbar"));
        image.setWidth(personWidth * percent);
        g.addActor(image);
        stage.addActor(g);
    }

    @Override
    public void updatePosition(Stage stage) {
        Vector2 pos = person.getPos();

        // Keeps the bar on the top edge of the person.
        g.setPosition(pos.x, pos.y + person.getHeight());

        float width = personWidth * percent;
        if (width < 0) width = 0;
        image.setWidth(width);
    }

    @Override
    protected Actor getRootElement() {
        return g;
    }

}
