/*
 * Client platform kinds with fixed proto numbers, with UNKNOWN_OS as 0. getNumber hands the stored
 * number to a proto encoder.
 */
package app.messaging.model;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum OsType implements ProtoEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    private final int number_;

    OsType(int number) {
        this.number_ = number;
    }

    @Override // com.google.firebase.encoders.proto.ProtoEnum
    public int getNumber() {
        return this.number_;
    }
}
