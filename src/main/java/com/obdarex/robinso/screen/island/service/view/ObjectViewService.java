/*
 * Removes a movable object from two lists held by the shared ViewStore: the list stored under the
 * people render tag and the list of objects to render. List.remove drops only the first equal
 * entry and just returns false when the object is absent.
 */
package com.obdarex.robinso.screen.island.service.view;

import com.obdarex.robinso.screen.island.MainView;
import com.obdarex.robinso.screen.island.utils.ViewStore;
import com.nornevel.di.Bean;
import com.nornevel.engine2d.domain.Movable;

import java.util.List;

@Bean
public class ObjectViewService {

	public void remove(Movable movableObj) {

		final ViewStore viewStore = ViewStore.get();
		
		{
			List<Movable> renederPeopple = viewStore.getObjectsByTag(MainView.RENDER_PEOPLE);
			renederPeopple.remove(movableObj);
		}

		{
			List<Movable> objects = viewStore.getObjectsToRender();
			objects.remove(movableObj);
		}
	}
}
