/*
 * Hands out skeleton, beetle and wolf objects from static maps keyed by a rolling index, resetting
 * each one's state, details and strategy before returning it. The indexes and maps are static, so
 * every caller shares one sequence per monster kind.
 */
package com.obdarex.robinso.screen.island.service;

import com.obdarex.robinso.screen.island.domain.Person;
import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.obdarex.robinso.screen.island.domain.monster.BeetleGO;
import com.obdarex.robinso.screen.island.domain.monster.MonsterDetails;
import com.obdarex.robinso.screen.island.domain.monster.MonsterStrategy;
import com.obdarex.robinso.screen.island.domain.monster.SkeletoneGO;
import com.obdarex.robinso.screen.island.domain.monster.WolfGO;
import com.obdarex.robinso.screen.island.monster.domain.MonsterObject;
import com.obdarex.robinso.screen.island.monster.factory.MonsterDetailsFactory;

import java.util.HashMap;

public class MonsterPool {

    private static int skeletonPoolSize = 210;
    private static long skeletonLastIndex = 0L;
    private static HashMap<Long, SkeletoneGO> skeletonPool = new HashMap<>();

    private static int beetlePoolSize = 210;
    private static long beetleLastIndex = 0L;
    private static HashMap<Long, BeetleGO> beetlePool = new HashMap<>();

    private static int wolfPoolSize = 210;
    private static long wolfLastIndex = 0L;
    private static HashMap<Long, WolfGO> woolfPool = new HashMap<>();

    /**
     * Passes null details to the reset.
     */
    public static SkeletoneGO getSkeleton(Person hero) {
        return getSkeleton(hero, null);
    }

    /**
     * The index wraps: with a pool size of 210, the call after index 209 is returned sees 210 and
     * restarts at 0, so an instance comes back again after 210 requests.
     */
    public static SkeletoneGO getSkeleton(Person hero, MonsterDetails newDetails) {

        if (skeletonLastIndex >= skeletonPoolSize) {
            skeletonLastIndex = 0L;
        }

        SkeletoneGO skeletoneGO = skeletonPool.get(skeletonLastIndex);

        resetMonster(hero, newDetails, skeletoneGO);

        skeletonLastIndex++;


        return skeletoneGO;
    }

    public static BeetleGO getBeetle(Person hero) {

        return getBeetle(hero, null);
    }

    public static BeetleGO getBeetle(Person hero, MonsterDetails newDetails) {
        if (beetleLastIndex >= beetlePoolSize) {
            beetleLastIndex = 0L;
        }

        BeetleGO beetle = beetlePool.get(beetleLastIndex);
        resetMonster(hero, newDetails, beetle);

        beetleLastIndex++;

        return beetle;
    }

    public static WolfGO getWolf(Person hero, MonsterDetails newDetails) {
        if (wolfLastIndex >= wolfPoolSize) {
            wolfLastIndex = 0L;
        }

        WolfGO woolf = woolfPool.get(wolfLastIndex);

        resetMonster(hero, newDetails, woolf);

        wolfLastIndex++;

        return woolf;
    }

    /**
     * Sets the state to NORMAL, resets details from newDetails, then gives the monster a new
     * MonsterStrategy tied to the hero, so no strategy from an earlier use carries over.
     */
    private static void resetMonster(Person hero, MonsterDetails newDetails, MonsterObject monsterObj) {
        monsterObj.setState(PersonDetails.PersonDetailsState.NORMAL);
        MonsterDetailsFactory.reset(monsterObj, newDetails);
        monsterObj.setStrategy(new MonsterStrategy(hero, monsterObj));
    }

    public static void init() {
    }
}
