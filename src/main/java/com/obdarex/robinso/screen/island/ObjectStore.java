/*
 * Specializes TmpStore to Movable elements; MainView casts the service's store to it.
 */
package com.obdarex.robinso.screen.island;

import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.stores.TmpStore;

public class ObjectStore extends TmpStore<Movable>  {
}
