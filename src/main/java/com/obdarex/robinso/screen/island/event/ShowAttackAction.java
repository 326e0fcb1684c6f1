/*
 * Spawns a sword-swing animation in front of the acting person on a single run. It builds an
 * AttackAnimation that carries the caller's callback, positions and orients it from the person,
 * adds it to the map, plays the swing sound and removes itself. The cast to Person is unchecked,
 * so the command must be attached to a Person.
 */
package com.obdarex.robinso.screen.island.event;

import com.badlogic.gdx.math.Vector2;
import com.obdarex.robinso.screen.ApplicationContext;
import com.obdarex.robinso.screen.island.domain.Person;
import com.obdarex.robinso.screen.island.domain.animation.AttackAnimation;
import com.obdarex.robinso.screen.island.service.MapService;
import com.obdarex.robinso.screen.island.utils.GameMathUtils;
import com.obdarex.robinso.service.sound.SoundService;
import com.nornevel.engine2d.domain.action.ActionObjectCommand;
import com.nornevel.engine2d.framework.Command;

public class ShowAttackAction extends ActionObjectCommand {

   /**
    * This callback is handed to the animation, which decides when to invoke it; this command never
    * calls it itself.
    */
   private final Command<Void> callback;
   private MapService mapService;

   private SoundService soundService;

   public ShowAttackAction(Command<Void> callback) {
      this.callback = callback;
      this.mapService = ApplicationContext.getBean(MapService.class);
      soundService = ApplicationContext.getBean(SoundService.class);
   }

   @Override
   public void execute(float delta) {
      Person person = (Person) getActionObject();
      AttackAnimation attackAnimation = new AttackAnimation() {
         @Override
         public void update(float deltaTime) {
            super.update(deltaTime);
         }
      };
      attackAnimation.setCallback(callback);
      // Position and facing are set before the animation is handed to the map service.
      alignWithPerson(attackAnimation, person);
      mapService.addElement(attackAnimation);
      soundService.playSwordSwing();
      // The command is finished after one run; the animation lives on as a map element.
      remove();
   }

   private void alignWithPerson(AttackAnimation attackAnimation, Person person) {
      // The start point is the person's position shifted by the offsets 48 and -10 through
      // GameMathUtils.
      Vector2 elementStartPosition = GameMathUtils.getObjectPoswithOffset(person, 48, -10);
      attackAnimation.setPos(elementStartPosition);
      attackAnimation.setDirection(person.getDirection());
   }
}
