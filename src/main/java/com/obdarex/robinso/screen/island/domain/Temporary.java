/*
 * Exposes an int time value through getTime; CampFire returns 20.
 */
package com.obdarex.robinso.screen.island.domain;

public interface Temporary {
    int getTime();
}
