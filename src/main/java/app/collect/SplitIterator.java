/*
 * Lazily splits the input string at occurrences of one separator character. It cuts a piece only
 * when hasNext is called and caches it in nextValue until next takes it. offset marks where the
 * next piece begins, and state records whether a piece is waiting, still has to be cut, or the
 * input is spent.
 */
package app.collect;

import checks.EnumEntriesFactory;

import com.google.firebase.crashlytics.internal.metadata.i;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplitIterator implements Iterator {
    public final CharMatcherLiteral separatorMatcher;
    /**
     * State 4 means a piece is being cut right now; calling hasNext again during that throws.
     */
    public int state;

    /**
     * Start of the next piece, or -1 once the last piece has been cut.
     */
    public int offset;

    public final boolean omitEmptyStrings;

    /**
     * Goes down by one for each piece returned; when it reaches 1, that piece runs to the end of
     * the input, separators included.
     */
    public int limit;
    public final String input;
    public String nextValue;

    public SplitIterator(i options, String str, CharMatcherLiteral matcherLiteral) {
        this.separatorMatcher = matcherLiteral;
        this.state = 2;
        this.offset = 0;
        // Fails with NullPointerException when options is null.
        options.getClass();
        this.omitEmptyStrings = options.a;
        this.limit = Integer.MAX_VALUE;
        this.input = str;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == 4) {
            throw new IllegalStateException();
        }
        int ordinal = this.state - 1;
        if (this.state == 0) {
            throw null;
        }
        // state 1: value ready, state 3: done, state 2: compute the next value
        if (ordinal == 0) {
            return true;
        }
        if (ordinal == 2) {
            return false;
        }
        this.state = 4;
        int start = this.offset;
        String value = null;
        while (true) {
            int end = this.offset;
            if (end == -1) {
                this.state = 3;
                break;
            }
            String str = this.input;
            int length = str.length();
            EnumEntriesFactory.checkPositionIndex(end, length);
            // find the next separator at or after the current offset
            while (true) {
                if (end >= length) {
                    end = -1;
                    break;
                }
                if (str.charAt(end) == this.separatorMatcher.character) {
                    break;
                }
                end++;
            }
            int nextOffset;
            // No separator is left, so this piece runs to the end and is the last one. A trailing
            // separator therefore still yields a final empty piece: "a," gives a and an empty
            // string.
            if (end == -1) {
                end = str.length();
                this.offset = -1;
                nextOffset = -1;
            } else {
                nextOffset = end + 1;
                this.offset = nextOffset;
            }
            if (nextOffset == start) {
                nextOffset++;
                this.offset = nextOffset;
                if (nextOffset > str.length()) {
                    this.offset = -1;
                }
                continue;
            }
            if (start < end) {
                str.charAt(start);
            }
            if (start < end) {
                str.charAt(end - 1);
            }
            // An empty piece from adjacent, leading or trailing separators is skipped, and the
            // scan restarts at the new offset, so "a,,b" gives only a and b instead of a, empty,
            // b.
            if (this.omitEmptyStrings && start == end) {
                start = this.offset;
                continue;
            }
            int remaining = this.limit;
            if (remaining == 1) {
                end = str.length();
                this.offset = -1;
                if (end > start) {
                    str.charAt(end - 1);
                }
            } else {
                this.limit = remaining - 1;
            }
            value = str.subSequence(start, end).toString();
            break;
        }
        // nextValue stays null when the input ran out.
        this.nextValue = value;
        if (this.state == 3) {
            return false;
        }
        this.state = 1;
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Going back to state 2 makes the following hasNext cut a new piece instead of reporting
        // this one again.
        this.state = 2;
        Object obj = this.nextValue;
        this.nextValue = null;
        return obj;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
