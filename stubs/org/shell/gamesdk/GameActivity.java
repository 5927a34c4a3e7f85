// Replacement for the game shell library: the activity that hosts the game (the engine is not
// rebuilt, so it shows no game view). It forwards its lifecycle to every plugin.
package org.shell.gamesdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.function.Consumer;

public class GameActivity extends Activity {
    private static void each(Consumer<InterfaceGameSdk> call) {
        GameSdkShell.plugs.values().forEach(call);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        each(InterfaceGameSdk::onCreate);
    }

    @Override
    protected void onStart() { super.onStart(); each(InterfaceGameSdk::onStart); }

    @Override
    protected void onResume() { super.onResume(); each(InterfaceGameSdk::onResume); }

    @Override
    protected void onPause() { super.onPause(); each(InterfaceGameSdk::onPause); }

    @Override
    protected void onStop() { super.onStop(); each(InterfaceGameSdk::onStop); }

    @Override
    protected void onDestroy() { super.onDestroy(); each(InterfaceGameSdk::onDestroy); }

    /** True consumes the key; false leaves it to the activity's own handling. */
    public boolean onHandleKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return onHandleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
