// Stand-in for the scrollingpagerindicator library's ScrollingPagerIndicator (not served here):
// a row of dots, one a page, the current one drawn larger; a PagerAttacher keeps it in step with
// its pager.
package ru.tinkoff.scrollingpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ScrollingPagerIndicator extends View {

  /** Connects the indicator with a pager of type T. */
  public interface PagerAttacher<T> {
    void attachToPager(ScrollingPagerIndicator indicator, T pager);

    void detachFromPager();
  }

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int dotSize;
  private final int spacing;
  private int dotCount;
  private int currentPosition;
  private PagerAttacher<?> attacher;

  public ScrollingPagerIndicator(Context context) {
    this(context, null);
  }

  /**
   * Unlike the library, this stub reads no spi_ attributes from attrs, so dot size, spacing and
   * colour stay fixed, and every dot is drawn.
   */
  public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = context.getResources().getDisplayMetrics().density;
    dotSize = Math.round(6 * density);
    spacing = Math.round(8 * density);
    paint.setColor(0xFF888888);
  }

  public <T> void attachToPager(T pager, PagerAttacher<T> attacher) {
    detachFromPager();
    attacher.attachToPager(this, pager);
    this.attacher = attacher;
  }

  public void detachFromPager() {
    if (attacher != null) {
      attacher.detachFromPager();
      attacher = null;
    }
  }

  public int getDotCount() {
    return dotCount;
  }

  public void setDotCount(int count) {
    if (dotCount != count) {
      dotCount = count;
      currentPosition = Math.max(0, Math.min(currentPosition, count - 1));
      requestLayout();
      invalidate();
    }
  }

  public int getCurrentPosition() {
    return currentPosition;
  }

  public void setCurrentPosition(int position) {
    if (position >= 0 && position < dotCount && position != currentPosition) {
      currentPosition = position;
      invalidate();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = dotCount * dotSize + Math.max(0, dotCount - 1) * spacing;
    setMeasuredDimension(resolveSize(width, widthMeasureSpec),
        resolveSize(dotSize * 2, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int width = dotCount * dotSize + Math.max(0, dotCount - 1) * spacing;
    float x = (getWidth() - width) / 2f + dotSize / 2f;
    float y = getHeight() / 2f;
    for (int i = 0; i < dotCount; i++) {
      paint.setAlpha(i == currentPosition ? 255 : 96);
      canvas.drawCircle(x, y, i == currentPosition ? dotSize * 0.75f : dotSize / 2f, paint);
      x += dotSize + spacing;
    }
  }
}
