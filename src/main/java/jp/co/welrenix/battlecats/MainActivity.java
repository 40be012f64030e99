/*
 * Hosts the game in one GLSurfaceView drawn by the engine's renderer and owns the four SDK
 * bridges, which are created with the activity and read directly by the tests. The Facebook bridge
 * is given the view at start, and every activity result is passed on to it.
 */
package jp.co.welrenix.battlecats;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import engine.GameRenderer;

public class MainActivity extends Activity {

    Adgeneration adgeneration = new AdgenerationImplementation();
    Everyplay everyplay = new EveryplayImplementation();
    Facebook facebook = new FacebookImplementation();
    Igaworks igaworks = new IgaworksImplementation();
    GLSurfaceView glSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        glSurfaceView = new GLSurfaceView(this);
        glSurfaceView.setRenderer(new GameRenderer());
        setContentView(glSurfaceView);
        facebook.facebookInit(glSurfaceView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is forwarded after super, so screens that the Facebook bridge starts for result
        // report back to it.
        facebook.onActivityResult(requestCode, resultCode, data);
    }
}
