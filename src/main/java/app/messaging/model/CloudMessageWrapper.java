/*
 * Holds a single CloudMessage in a final field, set once by the constructor without a null check.
 */
package app.messaging.model;

public final class CloudMessageWrapper {

    public final CloudMessage message;

    public CloudMessageWrapper(final CloudMessage message) {
        this.message = message;
    }
}
