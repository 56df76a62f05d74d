/*
 * Immutable width and height pair compared by value and printed as width x height, such as
 * 640x480.
 */
package app.geometry.size;

public final class Size {
  public final int width;
  public final int height;

  public Size(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == null) {
      return false;
    }
    if (this == other) {
      return true;
    }
    if (other instanceof Size) {
      Size that = (Size) other;
      return this.width == that.width && this.height == that.height;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Width is rotated by 16 bits before the XOR with height; for 1x2 that gives 65536 ^ 2 =
    // 65538.
    return (this.width << 16 | this.width >>> 16) ^ this.height;
  }

  @Override
  public final String toString() {
    return this.width + "x" + this.height;
  }
}
