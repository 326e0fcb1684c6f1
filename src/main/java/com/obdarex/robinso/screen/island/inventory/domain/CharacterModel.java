/*
 * Maps each armor look to a block of cells on the shared character sheet and loads that block into
 * a person. setSprite passes the block's starting column and row to updateType_1. That method
 * registers walking and standing frame lists for the four directions, splits the sheet into cells
 * person-width wide and 48 high, and gives the frames to the person. Last, it builds a sprite from
 * the front frame at the person's position.
 */
package com.obdarex.robinso.screen.island.inventory.domain;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.obdarex.robinso.resources.TexturesPaths;
import com.obdarex.robinso.screen.island.domain.Person;
import com.obdarex.robinso.tool.AnimationUtils;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.pools.TexturePool;

public enum CharacterModel {
    FARMER(TexturesPaths.CHARACTER_MODELS) {

        @Override
        public void setSprite(Person hero) {
            updateType_1(6, 0, getTexturePath(), hero);
        }

    },
    ARISTOCRAT(TexturesPaths.CHARACTER_MODELS) {

        @Override
        public void setSprite(Person hero) {
            updateType_1(0, 4, getTexturePath(), hero);
        }

    },
    SILVER_ARISTOCRAT(TexturesPaths.CHARACTER_MODELS) {

        @Override
        public void setSprite(Person hero) {
            updateType_1(3, 4, getTexturePath(), hero);
        }

    },
    MIHRIL_ARISTOCRAT(TexturesPaths.CHARACTER_MODELS) {

        @Override
        public void setSprite(Person hero) {
            updateType_1(6, 4, getTexturePath(), hero);
        }

    };

    private String path;

    private CharacterModel(String path) {
        this.path = path;
    }

    public String getTexturePath() {
        return path;
    }

    public abstract void setSprite(Person hero);

    /**
     * Each block is three columns wide and four rows high. From startPostY down, the rows are
     * front, left, right and back; the outer two columns form the walk cycle, and the middle
     * column is the standing pose. For FARMER at (6, 0), walking front uses columns 6 and 8 of row
     * 0, and standing left uses column 7 of row 1. The 12 passed to every call matches the 12
     * columns given to pack.
     */
    private static void updateType_1(int startPostX, int startPostY, String path, Person hero) {
        int[] runIndexes = { startPostX, startPostX + 2 };
        Integer[] front = AnimationUtils.buildFrameIndex(startPostY, runIndexes, 12);
        Integer[] left = AnimationUtils.buildFrameIndex(startPostY + 1, runIndexes, 12);
        Integer[] right = AnimationUtils.buildFrameIndex(startPostY + 2, runIndexes, 12);
        Integer[] back = AnimationUtils.buildFrameIndex(startPostY + 3, runIndexes, 12);

        int[] standIndexes = { startPostX + 1 };
        Integer[] sfront = AnimationUtils.buildFrameIndex(startPostY, standIndexes, 12);
        Integer[] sleft = AnimationUtils.buildFrameIndex(startPostY + 1, standIndexes, 12);
        Integer[] sright = AnimationUtils.buildFrameIndex(startPostY + 2, standIndexes, 12);
        Integer[] sback = AnimationUtils.buildFrameIndex(startPostY + 3, standIndexes, 12);

        hero.registerAction(Movable.Direction.FRONT.toString(), front);
        hero.registerAction(Movable.Direction.LEFT.toString(), left);
        hero.registerAction(Movable.Direction.RIGHT.toString(), right);
        hero.registerAction(Movable.Direction.BACK.toString(), back);

        hero.registerAction(Movable.Direction.STAND_FRONT.toString(), sfront);
        hero.registerAction(Movable.Direction.STAND_LEFT.toString(), sleft);
        hero.registerAction(Movable.Direction.STAND_RIGHT.toString(), sright);
        hero.registerAction(Movable.Direction.STAND_BACK.toString(), sback);

        Texture texture = TexturePool.getTexture(path, false);
        TextureRegion[][] regions = new TextureRegion(texture).split(hero.getPersonWidth(), 48);
        TextureRegion[] region = AnimationUtils.pack(regions, 12, 8);
        // Frames and actions must be in place before getFrame below reads the front frame for the
        // first sprite.
        hero.setFrames(region);

        Vector2 pos = hero.getPos();
        Sprite sprite = new Sprite(hero.getFrame(Movable.Direction.FRONT.toString()));
        sprite.setPosition(pos.x, pos.y);
        hero.setSprite(sprite);
    }

}
