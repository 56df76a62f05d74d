/*
 * Holds one shared ApplicationModule constant, created once when the interface is initialized.
 */
package com.dalritia.binaryprefs.encryption;

import app.module.ApplicationModule;

public interface ValueEncryption {
    ApplicationModule p0 = new ApplicationModule(21);
}
