/*
 * TextSink that writes each value to either a PrintStream or a PrintWriter, chosen by mode, and
 * returns itself so print calls can be chained.
 */
package app.util.print;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;

import common.TextSink;

public final class StreamAppender extends TextSink {
    // 0: target is a PrintStream, otherwise a PrintWriter
    public final int mode;

    public final Object target;

    public StreamAppender(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final TextSink print(Serializable serializable) {
        switch (this.mode) {
            case 0:
                ((PrintStream) this.target).print(serializable);
                return this;
            default:
                ((PrintWriter) this.target).print(serializable);
                return this;
        }
    }
}
