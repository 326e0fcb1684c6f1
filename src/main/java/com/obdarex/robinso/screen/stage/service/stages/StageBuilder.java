/*
 * Declares a public class with no fields or methods.
 */
package com.obdarex.robinso.screen.stage.service.stages;

public class StageBuilder {

}
