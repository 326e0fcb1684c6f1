/*
 * Makes the hero attack once. On its first frame it scans the rendered objects for monsters near
 * enough and in the hero's facing direction. Each living monster hit loses the hero's damage, is
 * pushed back, and either flashes or starts dying, with a possible chest drop and experience for
 * the hero. The hero is then stopped and plays its attack animation. That animation's callback
 * resumes movement, unless a work bar is active, and removes this action.
 */
package com.obdarex.robinso.screen.island.monster.action;

import com.badlogic.gdx.math.Vector2;
import com.obdarex.robinso.screen.ApplicationContext;
import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.obdarex.robinso.screen.island.domain.action.DamageAnimation;
import com.obdarex.robinso.screen.island.domain.monster.MonsterDetails;
import com.obdarex.robinso.screen.island.event.ShowAttackAction;
import com.obdarex.robinso.screen.island.hero.action.AddExperienceAction;
import com.obdarex.robinso.screen.island.hero.action.MoveHeroAction;
import com.obdarex.robinso.screen.island.hero.action.ShowWorkBarAction;
import com.obdarex.robinso.screen.island.inventory.action.DropChestAction;
import com.obdarex.robinso.screen.island.inventory.domain.ItemModifier;
import com.obdarex.robinso.screen.island.monster.domain.MonsterObject;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.utils.GameMathUtils;
import com.obdarex.robinso.screen.island.utils.ViewStore;
import com.obdarex.robinso.service.sound.SoundService;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.domain.action.ActionObjectCommand;
import com.nornevel.engine2d.framework.Command;

import java.util.List;

/**
 * Tries to hit any person that stand in range.
 *
 */
public class AttackMonsterAction extends ActionObjectCommand {

    /**
     * Reach in world units, tested against three points of each monster: its centre, its position
     * and its right edge.
     */
    private static final int ATACK_RANGE = 65;
    /**
     * The action stays attached until the attack animation's callback removes it, so execute may
     * run on many frames; this flag limits damage to the first.
     */
    private boolean executed;
    private SoundService soundService;

    public AttackMonsterAction() {
        this.soundService = ApplicationContext.getBean(SoundService.class);
    }

    @Override
    public void execute(float delta) {
        // attack only once
        if (!executed) {
            attackMonst();
            executed = true;
        }
    }


    /**
     * A hero showing a work bar is doing something else, so movement is not restarted after the
     * attack.
     */
    private boolean isNotBusy() {
        Hero hero = getGameService().getHero();
        return !hero.hasActionByType(ShowWorkBarAction.class);
    }

    private void attackMonst() {

        final Hero hero = getGameService().getHero();
        PersonDetails heroDetails = hero.getDetails();

        List<Movable> allPeople = ViewStore.get().getObjectsToRender();

        Vector2 tmp = new Vector2();

        for (Movable m : allPeople) {
            if (m instanceof MonsterObject) {
                MonsterObject monster = (MonsterObject) m;
                Vector2 monsterCenterPos = monster.getCenter().cpy();
                Vector2 monsterLeft = monster.getPos().cpy();
                // Right edge = position x plus sprite width, at the centre's height; tmp is reused
                // for every monster, so this vector is valid only within one pass.
                Vector2 monsterRight = tmp.set(monsterLeft.x + monster.getPersonWidth(), monsterCenterPos.y);

                // Offset from the hero's centre to the monster's centre, used to check that the
                // hero faces the monster.
                Vector2 positionDelta = getHeroMonsterVelocityVector(hero, monsterCenterPos);

                boolean isInAttackRange = GameMathUtils.isInAttackRange(hero, monsterCenterPos, AttackMonsterAction.ATACK_RANGE)
                        || GameMathUtils.isInAttackRange(hero, monsterLeft, AttackMonsterAction.ATACK_RANGE)
                        || GameMathUtils.isInAttackRange(hero, monsterRight, AttackMonsterAction.ATACK_RANGE);

                // hit the person
                if (isInAttackRange &&
                        hero.getDirection().isDirectedToPoint(positionDelta)
                ) {

                    // monster takes a damage
                    MonsterDetails monsterDetails = monster.getMonsterDetails();
                    // Monsters already dead are skipped, so a dying monster is not hit or killed
                    // twice.
                    if (!monsterDetails.isDead()) {

                        // add damage
                        monsterDetails.addHealth((int) -heroDetails.getDamage());
                        monster.action(new MonsterFallbackEvent());
                        // Health above 0 only plays the hit animation; 0 or below starts the death
                        // sequence.
                        if (monsterDetails.getHealth() > 0) {
                            monster.action(new DamageAnimation(monster));
                        } else {
                            monsterDeadAction(hero, monster, monsterDetails);
                        }
                        soundService.playWoodHit();
                    }


                }
            }
        }

        hero.action(new StopDirectionOnHeroAction());
        hero.action(new ShowAttackAction(new Command<Void>() {
            @Override
            public boolean execute(Void object) {

                if (isNotBusy()) {
                    hero.action(new MoveHeroAction());
                }

                AttackMonsterAction.this.remove();
                return false;
            }
        }));
    }

    private void monsterDeadAction(final Hero hero, final MonsterObject monster, MonsterDetails monsterDetails) {
        // if dead add experience
        // check if dropping item
        ItemModifier item = monsterDetails.getDropItem();
        // A chest is dropped only when the monster has a drop item.
        if (item != null) {
            monster.action(new DropChestAction(item));
        }

        // Experience is granted through the fade-out's callback, so the hero gets it when the
        // monster disappears, not when the killing blow lands.
        Command<Void> cal = new Command<Void>() {
            @Override
            public boolean execute(Void object) {
                hero.action(new AddExperienceAction(monster));
                return true;
            }
        };
        monster.action(new MonsterDeadAction(cal), true);
    }

    /**
     * Returns monster point minus hero centre, e.g. monster (110, 50) and hero (100, 40) give (10,
     * 10).
     */
    private Vector2 getHeroMonsterVelocityVector(Hero hero, Vector2 monsterPos) {
        Vector2 heroPos = hero.getCenter().cpy();
        Vector2 cpy = monsterPos.cpy();
        cpy.set(cpy.x - heroPos.x, cpy.y - heroPos.y);
        return cpy;
    }

    private GameService getGameService() {
        // Looked up from the context on each call, not held in a field.
        return ApplicationContext.getBean(GameService.class);
    }
}
