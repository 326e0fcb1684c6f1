/*
 * Renders the island map with the camera following the hero, and turns touches into hero movement.
 * dispaly must run before render, because it creates the ViewStore, records the hero's sprite
 * centre and takes the renderer's batch. Each render first moves the camera to the hero's sprite
 * centre, then draws the ViewStore. Store logic and the dev counters refresh only when logicTimer
 * fires. Only pointer 0 steers the hero: touchDown sets the reference point and shows the
 * on-screen controller, drags move the hero by the offset from that point, and touchUp stops the
 * hero and hides the controller.
 */
package com.obdarex.robinso.screen.island;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obdarex.robinso.screen.island.controller.MainController;
import com.obdarex.robinso.screen.island.domain.Person;
import com.obdarex.robinso.screen.island.service.MapService;
import com.obdarex.robinso.screen.island.utils.ViewStore;
import com.nornevel.engine2d.framework.view.main.TiledBackgroundMap;
import com.nornevel.engine2d.math.MathRound;
import com.nornevel.engine2d.tools.TimeHelper;

public class MainView extends TiledBackgroundMap implements InputProcessor {

    public static final String RENDER_PEOPLE = "renderPeople";
    private Person hero;
    private final MainController controller;
    private SpriteViewPosittioner positioner =new SpriteViewPosittioner();
    private Vector2 centerOfPerson;
    private SpriteBatch batch;
    private Vector2 touchCenter=new Vector2();
    TimeHelper logicTimer=new TimeHelper(0,0,40);
    private ViewStore viewStore;

    public void setHero(Person hero) {
        this.hero = hero;
    }

    private final MapService service;

    public MainView(MainController mapController, Person person, MapService service) {
        super();
        controller = mapController;
        hero = person;
        this.service = service;

    }

    @Override
    public void dispaly(Stage stage) {
        super.dispaly(stage);
        // Half the sprite size; adding it to the hero's position points the camera at the sprite's
        // centre, not its corner.
        centerOfPerson = new Vector2(hero.getSprite().getWidth() / 2, hero.getSprite().getHeight() / 2);
        // The service's store is cast to ObjectStore, so a store of another type fails here with a
        // ClassCastException.
        viewStore = new ViewStore((ObjectStore) service.getStore());

        viewStore.setUpdateDraw(controller.isGamePaused());
        // The service gets this same ViewStore, so the service and this view share one instance.
        service.setViewStore(viewStore);

        batch = (SpriteBatch) getRenderer().getBatch();
    }

    protected void updateView(float delta) {
        OrthographicCamera cam = getCam();
        cam.position.set(hero.getPos().x + centerOfPerson.x, hero.getPos().y + centerOfPerson.y, cam.position.z);
        // Passing true also recomputes the frustum from the new position.
        cam.update(true);

    }


    protected void draw(float delta) {
        // Store logic and dev counters refresh only when logicTimer times out. Drawing happens every
        // frame.
        if(logicTimer.isTimeout(true)) {
            viewStore.updateLogic();
            viewStore.setUpdateDraw(controller.isGamePaused());
            if(Dev.isDev()) {
                Dev.setAllRendringObjectCount(viewStore.getObjectsToRender().size());
                Dev.setPersonCount(service.getAllPeople().size());
                Dev.setVisiblePersonCount(service.getStore().getData(RENDER_PEOPLE).size());
                Dev.setPersonPos(hero.getPos());
            }
        }
        batch.begin();
        viewStore.draw(batch);
        batch.end();


    }

    @Override
    public boolean keyDown( int keycode) {

        return false;
    }

    @Override
    public boolean keyUp( int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if(pointer==0) {//main motion
            // The y value is negated so it matches updateUser, which negates screen y in the same
            // way.
            touchCenter.set(screenX,-screenY);
            controller.showControllerView(touchCenter);
            updateUser(screenX, screenY);
        }
        // Returns true to mark the touch as handled, while touchUp and touchDragged return false.
        return true;
    }

    /**
     * The hero's movement is the current touch's offset from the touchDown point. For example,
     * touchDown at (100,400) stores (100,-400); a drag to (160,350) gives dx=60 and
     * dy=-350+400=50, so moving up the screen gives a positive dy. Each offset passes through
     * MathRound.biggerDeltaOrZero with 30 before reaching moveBy.
     */
    private void updateUser(int screenX,int screenY) {
        int x = (int) touchCenter.x;
        int y=(int) touchCenter.y;


        if(hero!=null) {
            float dx = screenX-x;
            float dy = -screenY - y;

            dx = MathRound.biggerDeltaOrZero(dx,30);
            dy = MathRound.biggerDeltaOrZero(dy,30);

            hero.moveBy(dx, dy);
        }
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if(pointer==0) {
            stopUser();
            controller.hideController();
        }
        return false;
    }

    private void stopUser() {
        hero.moveBy(0,0);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if(pointer==0) {
            updateUser(screenX,screenY);
        }
        return false;
    }

    @Override
    public boolean mouseMoved( int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public void dispose() {
        getRenderer().dispose();
    }

    /**
     * The camera is updated before drawing, so each frame is drawn around the hero's current
     * position.
     */
    public void render(float delta) {
        updateView(delta);
        draw(delta);
    }
}
