/*
 * Routes activity results by request code; a second handler for a code replaces the first.
 */
package com.facebook;

import android.content.Intent;
import android.util.SparseArray;

/**
 * Stand-in for the Facebook SDK's CallbackManager (the sign-in service is not served): hands an
 * activity result to the handler registered for its request code.
 */
public class CallbackManager {

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /**
     * What LoginManager.registerCallback leaves here for its request code.
     */
    public interface ResultHandler {
        void onResult(int resultCode, Intent data);
    }

    private final SparseArray<ResultHandler> handlers = new SparseArray<>();

    public void registerHandler(int requestCode, ResultHandler handler) {
        handlers.put(requestCode, handler);
    }

    /**
     * Returns false for a request code that nothing registered.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultHandler handler = handlers.get(requestCode);
        if (handler == null) {
            return false;
        }
        handler.onResult(resultCode, data);
        return true;
    }
}
