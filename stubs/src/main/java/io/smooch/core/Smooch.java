/*
 * Stand-in for the Smooch chat SDK (io.smooch.core), which no registry serves. A chat service is
 * not rebuilt here: init only records that it was called.
 */
package io.smooch.core;

import android.app.Application;

public final class Smooch {

    private Smooch() {
    }

    public static void init(Application application) {
        // no chat service to reach
    }
}
