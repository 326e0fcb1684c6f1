/*
 * Checks that BeanContainer fills bean fields by assignable type, including private fields
 * inherited from a superclass and a two-way reference between beans. Fields with no matching bean
 * keep their value. @Init methods run once per class, and a bean's dependencies are initialised
 * before it. replaceBean swaps a bean of the same class or adds a new one.
 */
package com.nornevel.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.nornevel.di.annotation.Wire;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class BeanContainerTest {

	public static class Game {
	}

	public static class RobinsoGame extends Game {
	}

	public static abstract class Aware {
		private BeanContainer container;

		BeanContainer getContainer() {
			return container;
		}
	}

	/** Holds Service, which is registered after it; Service holds it back (a cycle). */
	public static class Controller extends Aware {
		/**
		 * Static because both init methods log to it; create resets it before each container is
		 * built.
		 */
		static List<String> order;
		Service service;
		@Wire
		Game game;
		/**
		 * No Runnable bean exists, so this field stays null.
		 */
		@Wire
		Runnable missing;
		/**
		 * No String bean exists, so the initial value "kept" must survive injection.
		 */
		String name = "kept";

		@Init
		private void init() {
			// Logs whether Service's init already ran when this one runs.
			order.add("controller sees service ready: " + service.ready);
		}
	}

	public static class Service {
		Controller controller;
		boolean ready;

		@Init
		void init() {
			ready = true;
			Controller.order.add("service");
		}
	}

	public static class Other {
		Service service;
	}

	private BeanContainer create() {
		Controller.order = new ArrayList<String>();
		BeanContainer container = new BeanContainer(new Injector() {
			{
				register(Controller.class);
				register(Service.class);
				// Registered a second time; the order log still shows one Service init.
				register(Service.class);
			}
		});
		container.addBean(new RobinsoGame());
		// The container adds itself as a bean, which is how Aware's private field gets filled.
		container.addBean(container);
		container.addBean(Aware.class);
		container.initialize();
		return container;
	}

	@Test
	public void fillsFieldsByAssignableType() {
		BeanContainer container = create();
		Controller controller = container.getBean(Controller.class);
		Service service = container.getBean(Service.class);

		// A request for the Game supertype returns the RobinsoGame instance.
		assertSame(container.getBean(RobinsoGame.class), container.getBean(Game.class));
		assertSame(container.getBean(Game.class), controller.game);
		assertSame(service, controller.service);
		assertSame(controller, service.controller);
		// private field of the superclass
		assertSame(container, controller.getContainer());
		// no bean: left as it is
		assertNull(controller.missing);
		assertEquals("kept", controller.name);
		// The injector also fills an object the container does not hold, here with the registered
		// Service.
		assertSame(service, container.getInjector().inject(new Other()).service);
	}

	@Test
	public void runsInitOfHeldBeansFirstAndOnce() {
		create();
		assertEquals(2, Controller.order.size());
		assertEquals("service", Controller.order.get(0));
		// Exactly two entries: Service first, then Controller, which already sees ready as true.
		assertEquals("controller sees service ready: true", Controller.order.get(1));
	}

	@Test
	public void replaceBeanReplacesSameClassOrAdds() {
		BeanContainer container = create();
		RobinsoGame game = new RobinsoGame();
		// A RobinsoGame bean already exists, so this one takes its place.
		container.replaceBean(game);
		assertSame(game, container.getBean(Game.class));

		StringBuilder added = new StringBuilder();
		// No StringBuilder bean exists, so it is added and then found through its interface
		// CharSequence.
		container.replaceBean(added);
		assertSame(added, container.getBean(CharSequence.class));
	}
}
