package app.collect;

public final class CharMatcherLiteral {
    public final char character;

    public CharMatcherLiteral(char c) {
        this.character = c;
    }








    public final String toString() {
        // Writes the character as a \\uXXXX escape, hex digits filled from the right
        char[] cArr = new char[6];
        cArr[0] = '\\';
        cArr[1] = 'u';
        cArr[2] = 0;
        cArr[3] = 0;
        cArr[4] = 0;
        cArr[5] = 0;
        char c = this.character;
        for (int i = 0; i < 4; i++) {
            cArr[5 - i] = "0123456789ABCDEF".charAt(c & 15);
            c = (char) (c >> 4);
        }
        String valueOf = String.copyValueOf(cArr);
        // The 18 extra characters cover the 16-character prefix plus the closing quote and
        // parenthesis.
        StringBuilder sb = new StringBuilder(String.valueOf(valueOf).length() + 18);
        sb.append("CharMatcher.is('");
        sb.append(valueOf);
        sb.append("')");
        return sb.toString();
    }

}
