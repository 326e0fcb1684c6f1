/*
 * Unchecked exception that signals game over, optionally carrying a tag that names the stat that
 * ran out.
 */
package com.obdarex.robinso.screen.island.domain;

import lombok.Getter;

public class GameOverException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    @Getter
    private String tag;

    public GameOverException() {
    }

    public GameOverException(String tag) {
	this.tag = tag;
    }
}
