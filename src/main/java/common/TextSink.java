package common;

import java.io.Serializable;

/** Something text can be printed to; print returns the sink so calls can be chained. */
public abstract class TextSink {
    /**
     * Takes any Serializable, so strings and numbers both pass; e.g. sink.print("a").print(1).
     */
    public abstract TextSink print(Serializable value);
}
