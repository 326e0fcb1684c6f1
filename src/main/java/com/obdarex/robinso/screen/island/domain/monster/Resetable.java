/*
 * Declares one no-argument reset method for implementers to define.
 */
package com.obdarex.robinso.screen.island.domain.monster;

public interface Resetable {
    void reset();
}
