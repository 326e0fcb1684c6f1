/*
 * Bus event with no payload, published when the presenter equips an armor item.
 */
package com.obdarex.robinso.screen.island.inventory.presenter;

import com.nornevel.bus.Event;

public class ArmorEquipedEvent extends Event {

}
