/*
 * Configures a SimpleMonsterGO's look for each monster kind. Each constant with a body overrides
 * update to set the cell width, register a frame sequence under each of the four direction names,
 * cut a sheet into frames and set the starting sprite. Inside update the order matters: the width
 * is set before split reads it, and setFrames runs before getFrame builds the first sprite.
 * getName returns the display name each constant is given.
 */
package com.obdarex.robinso.screen.island.domain.monster;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obdarex.robinso.tool.AnimationUtils;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.pools.TexturePool;

public enum MonsterType {

    /**
     * The four rows passed as the first argument map to FRONT, BACK, RIGHT and LEFT, in that
     * order, for this sheet. The row width 6 matches the 6 columns given to pack below.
     */
    BETTLE("Beetle") {
        @Override
        public void update(SimpleMonsterGO monster) {
            monster.setPersonWidth(38);
            Integer[] front = AnimationUtils.buildFrameIndex(0, new int[]{0, 1, 2, 3, 4}, 6);
            Integer[] back = AnimationUtils.buildFrameIndex(1, new int[]{0, 1, 2, 3, 4}, 6);
            Integer[] right = AnimationUtils.buildFrameIndex(2, new int[]{0, 1, 2, 3, 4}, 6);
            Integer[] left = AnimationUtils.buildFrameIndex(3, new int[]{0, 1, 2, 3, 4}, 6);

            monster.registerAction(Movable.Direction.FRONT.toString(), front);
            monster.registerAction(Movable.Direction.LEFT.toString(), left);
            monster.registerAction(Movable.Direction.RIGHT.toString(), right);
            monster.registerAction(Movable.Direction.BACK.toString(), back);

            Texture texture = TexturePool.getTexture("pic/animation/beetle_black.png", false);
            // The cell width comes from getPersonWidth, so this stays after the setPersonWidth
            // call above; libGDX split cuts the sheet into 38 by 38 cells.
            TextureRegion[][] regions = new TextureRegion(texture).split(monster.getPersonWidth(), 38);

            TextureRegion[] region = AnimationUtils.pack(regions, 6, 4);
            monster.setFrames(region);
            // The starting sprite is taken from the FRONT sequence, so this call stays after
            // registerAction and setFrames.
            monster.setSprite(new Sprite(monster.getFrame(Movable.Direction.FRONT.toString())));
        }
    },

    SKELETON("Skeleton") {
        @Override
        public void update(SimpleMonsterGO monster) {
            monster.setPersonWidth(32);
            // The rows map to FRONT, LEFT, RIGHT and BACK, which is not the beetle's order. The
            // column list starts at 3, and the row width is 9.
            Integer[] front = AnimationUtils.buildFrameIndex(0, new int[]{3, 4, 5, 6, 7, 8}, 9);
            Integer[] left = AnimationUtils.buildFrameIndex(1, new int[]{3, 4, 5, 6, 7, 8}, 9);
            Integer[] right = AnimationUtils.buildFrameIndex(2, new int[]{3, 4, 5, 6, 7, 8}, 9);
            Integer[] back = AnimationUtils.buildFrameIndex(3, new int[]{3, 4, 5, 6, 7, 8}, 9);

            monster.registerAction(Movable.Direction.FRONT.toString(), front);
            monster.registerAction(Movable.Direction.LEFT.toString(), left);
            monster.registerAction(Movable.Direction.RIGHT.toString(), right);
            monster.registerAction(Movable.Direction.BACK.toString(), back);

            Texture texture = TexturePool.getTexture("pic/animation/zombie_n_skeleton2.png", false);
            // Cells are 32 by 64, and pack is given 9 columns and 4 rows, which matches the row
            // width of 9.
            TextureRegion[][] regions = new TextureRegion(texture).split(monster.getPersonWidth(), 64);

            TextureRegion[] region = AnimationUtils.pack(regions, 9, 4);
            monster.setFrames(region);
            monster.setSprite(new Sprite(monster.getFrame(Movable.Direction.FRONT.toString())));
        }

    },

    WOLF("Wolf") {
        @Override
        public void update(SimpleMonsterGO monster) {
            super.update(monster);

            monster.setPersonWidth(64);
            // This sheet has only two sequences, from rows 4 and 10 with row width 10. FRONT
            // reuses the left-facing one and BACK the right-facing one.
            Integer[] right = AnimationUtils.buildFrameIndex(4, new int[]{5, 6, 7, 8, 9}, 10);
            Integer[] left = AnimationUtils.buildFrameIndex(10, new int[]{5, 6, 7, 8, 9}, 10);

            monster.registerAction(Movable.Direction.FRONT.toString(), left);
            monster.registerAction(Movable.Direction.LEFT.toString(), left);
            monster.registerAction(Movable.Direction.RIGHT.toString(), right);
            monster.registerAction(Movable.Direction.BACK.toString(), right);

            Texture texture = TexturePool.getTexture("pic/animation/wolfsheet1_0.png", false);
            TextureRegion[][] regions = new TextureRegion(texture).split(monster.getPersonWidth(), 32);

            // The 64 by 32 cells are packed as a 10-column, 12-row grid.
            TextureRegion[] region = AnimationUtils.pack(regions, 10, 12);
            monster.setFrames(region);
            // Unlike the beetle and the skeleton, the wolf's starting sprite faces RIGHT.
            TextureRegion frame = monster.getFrame(Movable.Direction.RIGHT.toString());
            monster.setSprite(new Sprite(frame));
        }
    },

    IMP("Imp") {
        @Override
        public void update(SimpleMonsterGO monster) {
            super.update(monster);
            int personWidth = 80;
            // Only the imp also sets movement speed 20 and animation speed 14 here.
            monster.setMovementSpeed(20);
            monster.setPersonWidth(personWidth);
            monster.setAnimationSpeed(14);

            Integer[] front = AnimationUtils.buildFrameIndex(0, new int[]{0, 1, 2, 3}, 4);
            Integer[] back = AnimationUtils.buildFrameIndex(1, new int[]{0, 1, 2, 3}, 4);
            Integer[] right = AnimationUtils.buildFrameIndex(2, new int[]{0, 1, 2, 3}, 4);
            Integer[] left = AnimationUtils.buildFrameIndex(3, new int[]{0, 1, 2, 3}, 4);

            monster.registerAction(Movable.Direction.FRONT.toString(), front);
            monster.registerAction(Movable.Direction.LEFT.toString(), left);
            monster.registerAction(Movable.Direction.RIGHT.toString(), right);
            monster.registerAction(Movable.Direction.BACK.toString(), back);

            Texture texture = TexturePool.getTexture("pic/animation/flying_imp.png", false);
            TextureRegion[][] regions = new TextureRegion(texture).split(monster.getPersonWidth(), 96);
            // The cells are 80 by 96, and pack is the only call here made without grid sizes.
            TextureRegion[] region = AnimationUtils.pack(regions);
            monster.setFrames(region);
            TextureRegion frame = monster.getFrame(Movable.Direction.RIGHT.toString());
            monster.setSprite(new Sprite(frame));
        }
    },

    /**
     * DEVIL and SKELETON_2 have no body, so update runs the empty base method and sets no width,
     * frames or sprite. SKELETON_2 also has the same display name as SKELETON.
     */
    DEVIL("Devil"),

    SKELETON_2("Skeleton"),

    BUNNY("BUNNY") {
            @Override
            public void update(SimpleMonsterGO monster) {
                monster.setPersonWidth(38);
                // The column list runs backwards from 3 to 0. The rows map to LEFT 0, BACK 1,
                // FRONT 2 and RIGHT 3, and the 38 by 38 cells are packed 4 by 4.
                Integer[] left = AnimationUtils.buildFrameIndex(0, new int[]{3, 2, 1, 0}, 4);
                Integer[] front = AnimationUtils.buildFrameIndex(2, new int[]{3, 2, 1, 0}, 4);
                Integer[] right = AnimationUtils.buildFrameIndex(3, new int[]{3, 2, 1, 0}, 4);
                Integer[] back = AnimationUtils.buildFrameIndex(1, new int[]{3, 2, 1, 0}, 4);

                monster.registerAction(Movable.Direction.FRONT.toString(), front);
                monster.registerAction(Movable.Direction.LEFT.toString(), left);
                monster.registerAction(Movable.Direction.RIGHT.toString(), right);
                monster.registerAction(Movable.Direction.BACK.toString(), back);

                Texture texture = TexturePool.getTexture("pic/animation/bunnysheet.png", false);
                TextureRegion[][] regions = new TextureRegion(texture).split(monster.getPersonWidth(), 38);

                TextureRegion[] region = AnimationUtils.pack(regions, 4, 4);
                monster.setFrames(region);
                monster.setSprite(new Sprite(monster.getFrame(Movable.Direction.FRONT.toString())));
            }
        },


        ;

    /**
     * The display name is not unique across constants, and its case varies; for example, BUNNY is
     * in capitals.
     */
    private String name;

    public String getName() {
        return name;
    }

    MonsterType(String name) {
        this.name = name;
    }

    public void update(SimpleMonsterGO monster) {

    }
}
