/*
 * Drives the island game screen. initControllers sets up a new ApplicationContext, sets the camera
 * zoom, registers the stage and database helper as beans, and starts MainController on the stage.
 * Each render clears the screen and runs the GameEngine's render and input steps; a
 * GameOverException from either opens an EndScreen that shows the elapsed game time. The lifecycle
 * callbacks only write the static STATE flag, and dispose releases the batch, stage, engine,
 * current map, camera zoom, MapService and context in turn.
 */
package com.obdarex.robinso.screen.island;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obdarex.robinso.RobinsoApplication;
import com.obdarex.robinso.screen.ApplicationContext;
import com.obdarex.robinso.screen.island.controller.MainController;
import com.obdarex.robinso.screen.island.domain.GameOverException;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.service.MapService;
import com.obdarex.robinso.screen.startup.EndScreen;
import com.obdarex.robinso.screen.startup.EndScreenModel;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.GameApplication;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.framework.stage.StageFactory;
import com.nornevel.engine2d.map.MapManager;
import com.nornevel.engine2d.tools.TimeHelper;
import com.nornevel.engine2d.utils.ScreenUtils;
import com.nornevel.game.screen.ModuleScreen;

public class BoardScreen extends ModuleScreen {

    protected ApplicationContext context;

    public final static String STAGE_INFO = "stage_info_param";

    /**
     * Static, so every BoardScreen instance shares it; hide and pause both set PAUSE_STATE and
     * resume sets START_STATE.
     */
    public static int STATE = RobinsoApplication.START_STATE;

    private SpriteBatch batch;

    public BoardScreen(GameApplication game) {
        super(game);
    }

    @Override
    public void render(float delta) {
        if (RobinsoApplication.PAUSE_STATE != STATE || RobinsoApplication.HIDE_STATE != STATE) {
            // clear screen
            Gdx.gl.glClearColor(0, 0, 0, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            // Both engine calls sit in one try, so a game over raised while rendering or while
            // handling input ends the game the same way.
            try {
                GameEngine.render(delta);
                GameEngine.executeInputs(delta);
            } catch (GameOverException e) {
                gameOver(e);
            }

        }

    }

    private void gameOver(GameOverException e) {
        EndScreenModel endModel = new EndScreenModel(getGame());

        // GameService is looked up from the context at game-over time, so the reported time is the
        // value it holds at that moment.
        long gameTime = ApplicationContext.getBean(GameService.class).getGameTime();

        endModel.setTag(e.getTag());
        // The end screen's text is the elapsed game time formatted as hours, minutes and seconds.
        endModel.setText(TimeHelper.formatHHMMSS(gameTime));
        open(new EndScreen(endModel));
    }

    @Override
    public void show() {
        if (batch != null) dispose();
        batch = new SpriteBatch();
        batch.maxSpritesInBatch = 10000;

    }

    @Override
    public void hide() {
        STATE = RobinsoApplication.PAUSE_STATE;
    }

    @Override
    public void pause() {
        STATE = RobinsoApplication.PAUSE_STATE;
    }

    @Override
    public void resume() {
        STATE = RobinsoApplication.START_STATE;
    }

    @Override
    public void dispose() {
        batch.dispose();
        getStage().dispose();
        GameEngine.dispose();

        MapManager.getCurrentMap().dispose();
        CameraUtils.resetCameraZoom();

        ApplicationContext.getBean(MapService.class).dispose();
        ApplicationContext.getCurrentContext().dispose();
    }

    @Override
    protected Stage getStage(int w, int h) {
        return StageFactory.createOrtho(w, h);
    }

    @Override
    public void initControllers() {
        Stage stage = getStage();

        context = new ApplicationContext(this, getGame());

        // The zoom is the inverse of the screen width scaled by 384, e.g. a 768-pixel-wide screen
        // gives 0.5 and a 1536-pixel one gives 0.25.
        float cameraZoom = 384f / ScreenUtils.getScreenWidth();

        Gdx.app.log("cameraZoom ", "" + cameraZoom);
        CameraUtils.setCameraZoom(cameraZoom);

        // The stage and database helper are registered before MainController is fetched and run,
        // so both are in the context by the time run starts.
        ApplicationContext.replaceBean(stage);
        ApplicationContext.replaceBean(getDbHelper());

        ApplicationContext.getBean(MainController.class).run(stage);
    }
}
