/*
 * Holds one shared ApplicationModule constant, created once when the interface is initialized.
 */
package com.dalritia.binaryprefs.event;

import app.module.ApplicationModule;

public interface ExceptionHandler {
    ApplicationModule q0 = new ApplicationModule(22);
}
