package com.xm.ark.support.views.ticker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.ColorInt;

import com.xm.ark.support.R;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.StringHelper;

/**
 * A view that renders text animations.
 */
public class TickerView extends View {

    public static int STYLE_NORMAL = 0;
    public static int STYLE_BIG = 1;

  private static final Interpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

  protected final Paint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  private final TickerDrawMetrics metrics = new TickerDrawMetrics(textPaint);
  private final TickerColumnManager columnManager = new TickerColumnManager(metrics);
  private final Rect bounds = new Rect();
  private Resources resources;
  private int style = STYLE_NORMAL;

  private Interpolator animationInterpolator;
  private long animationDuration;
  private int textColor;
  private float textSize;
  private int gravity;
  private boolean animateMeasurementChange;

  private ValueAnimator animator;

  public TickerView(Context context) {
    super(context);
    init(context, null, 0, 0);
  }

  public TickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0, 0);
  }

  public TickerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr, 0);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public TickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs, defStyleAttr, defStyleRes);
  }

  private int measureHeight() {
    return getPaddingTop() + (int) metrics.getCharHeight() + getPaddingBottom();
  }

  private int measureWidth() {
    float requiredWidth = 0;
    if (animateMeasurementChange) {
      requiredWidth = columnManager.getCurrentWidth();
    } else {
      int count = columnManager.columns.size();
      for (int i = 0; i < count; i++) {
        requiredWidth += columnManager.columns.get(i).getMinimumRequiredWidth();
      }
    }
    return getPaddingLeft() + (int) requiredWidth + getPaddingRight();
  }

  /**
   * @return whether scale and translation transformations should be applied to width and height
   * changes
   */
  public boolean getAnimateMeasurementChange() {
    return animateMeasurementChange;
  }

  /**
   * @return animation duration for changing current text to new text
   */
  public long getAnimationDuration() {
    return animationDuration;
  }

  /**
   * @return animation interpolator for changing current text to new text
   */
  public Interpolator getAnimationInterpolator() {
    return animationInterpolator;
  }

  /**
   * @return the gravity constant value from resource xml attributes.
   */
  public int getGravity() {
    return gravity;
  }

  /**
   * @return the text color of the displayed characters.
   */
  public int getTextColor() {
    return textColor;
  }

  /**
   * @return the font size of the displayed characters.
   */
  public float getTextSize() {
    return textSize;
  }

  /**
   * @return the font typeface of the displayed characters.
   */
  public Typeface getTypeface() {
    return textPaint.getTypeface();
  }

  protected void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    resources = context.getResources();
    float fontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.getDisplayMetrics());
    final TypedArray arr = context
        .obtainStyledAttributes(attrs, R.styleable.SceneadsdkTickerView, defStyle, defStyleRes);
    final int textAppearanceResId = arr.getResourceId(R.styleable.SceneadsdkTickerView_android_textAppearance, -1);
    if (textAppearanceResId != -1) {
      final TypedArray ta = context.obtainStyledAttributes(textAppearanceResId, new int[]{
          android.R.attr.textSize, android.R.attr.textColor
      });
      fontSize = ta.getDimension(0, fontSize);
      ta.recycle();
    }
    final int gravity = arr.getInt(R.styleable.SceneadsdkTickerView_android_gravity, Gravity.START);
    final int textColor = arr.getColor(R.styleable.SceneadsdkTickerView_android_textColor, Color.BLACK);
    final float textSize = arr.getDimension(R.styleable.SceneadsdkTickerView_android_textSize, fontSize);
    animationInterpolator = DEFAULT_INTERPOLATOR;
    this.animationDuration = arr.getInt(R.styleable.SceneadsdkTickerView_ticker_animationDuration, 350);
    animateMeasurementChange = arr.getBoolean(R.styleable.SceneadsdkTickerView_ticker_animateMeasurementChange, false);
    this.gravity = gravity;
    setTextColor(textColor);
    setTextSize(textSize);
    arr.recycle();
    animator = ValueAnimator.ofFloat(1f);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        columnManager.setAnimationProgress(animation.getAnimatedFraction());
        requestLayout();
        invalidate();
      }
    });
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        columnManager.onAnimationEnd();
        requestLayout();
      }
    });
    setCharacterList(TickerUtils.getDefaultListForUSCurrency());
    setAnimationDuration(500);
    setGravity(gravity);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (this.style == STYLE_NORMAL) {
      canvas.save();
      float requiredWidth = columnManager.getCurrentWidth();
      float requiredHeight = metrics.getCharHeight();
      int gravity = this.gravity;
      Rect drawingRect = bounds;
      int width = drawingRect.width();
      int height = drawingRect.height();
      float startTop = ((gravity & Gravity.CENTER_VERTICAL) == Gravity.CENTER_VERTICAL ? StringHelper.scaleValue(height, requiredHeight, 2f, drawingRect.top) : 0);
      float startLeft = ((gravity & Gravity.CENTER_HORIZONTAL) == Gravity.CENTER_HORIZONTAL ? StringHelper.scaleValue(width, requiredWidth, 2f, drawingRect.left) : 0);
      if ((gravity & Gravity.TOP) == Gravity.TOP) {
        startTop = 0;
      }
      if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
        startTop = drawingRect.top + (height - requiredHeight);
      }
      if ((gravity & Gravity.START) == Gravity.START) {
        startLeft = 0;
      }
      if ((gravity & Gravity.END) == Gravity.END) {
        startLeft = width - requiredWidth + drawingRect.left;
      }
      canvas.translate(startLeft, startTop);
      canvas.clipRect(0, 0, requiredWidth, requiredHeight);
      canvas.translate(0, metrics.getCharBaseline());
      // draw each column, then move right by its current width
      int count = columnManager.columns.size();
      for (int i = 0; i < count; i++) {
        TickerColumn column = columnManager.columns.get(i);
        column.draw(canvas, textPaint);
        canvas.translate(column.getCurrentWidth(), 0);
      }
      canvas.restore();
    } else if (this.style == STYLE_BIG) {
      canvas.save();
      canvas.translate(0, metrics.getCharBaseline());
      columnManager.draw(canvas, textPaint, 0, 0, null);
      canvas.restore();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    int width = widthSize;
    switch (widthMode) {
      case MeasureSpec.AT_MOST:
        width = Math.min(widthSize, measureWidth());
        break;
      case MeasureSpec.EXACTLY:
        break;
      case MeasureSpec.UNSPECIFIED:
        width = measureWidth();
        break;
    }
    int height = heightSize;
    switch (heightMode) {
      case MeasureSpec.AT_MOST:
        height = Math.min(heightSize, measureHeight());
        break;
      case MeasureSpec.EXACTLY:
        break;
      case MeasureSpec.UNSPECIFIED:
        height = measureHeight();
        break;
    }
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    bounds.set(
        getPaddingLeft(),
        getPaddingTop(),
        w - getPaddingRight(),
        h - getPaddingBottom()
    );
  }

  /**
   * Change whether scale and translation transformations should be applied to width and height
   * changes
   *
   * @param animateMeasurementChange should scale changes be animated
   */
  public void setAnimateMeasurementChange(boolean animateMeasurementChange) {
    this.animateMeasurementChange = animateMeasurementChange;
  }

  /**
   * Change the animation duration.
   *
   * @param animationDuration the number of milliseconds the animation should last when the text is
   *                          changed.
   */
  public void setAnimationDuration(long animationDuration) {
    this.animationDuration = animationDuration;
  }

  /**
   * Change the animation interpolator.
   *
   * @param animationInterpolator the animation interpolation method to use for animating text
   *                              changes
   */
  public void setAnimationInterpolator(Interpolator animationInterpolator) {
    this.animationInterpolator = animationInterpolator;
  }

  /**
   * Sets the characters that will appear in the view as they are animated into the
   * next state.
   * <p>
   * <b>The list of characters must contain the NUL char (0)</b> (denoted by {@code \0}).
   * This character is used as a placeholder for when a column is entering/exiting the view.
   *
   * @param characterList the text "characters"
   */
  public void setCharacterList(char[] characterList) {
    boolean hasEmptyChar = false;
    for (char character : characterList) {
      if (character == 0) {
        hasEmptyChar = true;
        break;
      }
    }
    if (!hasEmptyChar) {
      throw new IllegalArgumentException(StringDecoder.decode(""));
    }
    columnManager.setCharacterList(characterList);
  }

  /**
   * Change the gravity.
   *
   * @param gravity The gravity to use for placing the text within
   *                the view.
   */
  public void setGravity(int gravity) {
    if (this.gravity != gravity) {
      this.gravity = gravity;
      invalidate();
    }
  }

  public void setNum(int num) {
    setText(String.valueOf(num));
  }

  /**
   * 设置样式
   *
   * @param style STYLE_NORMAL 或 STYLE_BIG
   */
  public void setStyle(int style) {
    this.style = style;
    invalidate();
  }

  /**
   * Animate to the given {@code text}.
   *
   * @param text the new text to display
   */
  public void setText(String text) {
    setText(text, columnManager.getCurrentWidth() > 0);
  }

  /**
   * Change the color used for drawing the text
   *
   * @param textColor The color to use for text rendering
   */
  public void setTextColor(@ColorInt int textColor) {
    if (this.textColor != textColor) {
      this.textColor = textColor;
      textPaint.setColor(textColor);
      invalidate();
    }
  }

  /**
   * Change the font size used for drawing the text
   *
   * @param textSize The font size to use for text rendering
   */
  public void setTextSize(float textSize) {
    if (this.textSize != textSize) {
      this.textSize = textSize;
      textPaint.setTextSize(textSize);
      metrics.invalidate();
      requestLayout();
      invalidate();
    }
  }

  /**
   * Change the typeface used for drawing the text
   *
   * @param typeface The typeface to use for text rendering
   */
  public void setTypeface(Typeface typeface) {
    textPaint.setTypeface(typeface);
    metrics.invalidate();
    requestLayout();
    invalidate();
  }

  /**
   * Animate to the given {@code text}.
   *
   * @param text    the new text to display
   * @param animate should the text transformation be animated
   */
  public synchronized void setText(String text, boolean animate) {
    char[] textArray = text == null ? new char[0] : text.toCharArray();
    // no change needed when every column already targets the new characters
    boolean unchanged = false;
    int length = textArray.length;
    if (length == columnManager.columns.size()) {
      unchanged = true;
      for (int i = 0; i < length; i++) {
        if (textArray[i] != columnManager.columns.get(i).getTargetChar()) {
          unchanged = false;
          break;
        }
      }
    }
    if (unchanged) {
      return;
    }
    columnManager.setText(textArray);
    setContentDescription(text);
    requestLayout();
    if (animate) {
      if (animator.isRunning()) {
        animator.cancel();
      }
      animator.setDuration(animationDuration);
      animator.setInterpolator(animationInterpolator);
      animator.start();
    } else {
      columnManager.setAnimationProgress(1);
      columnManager.onAnimationEnd();
      invalidate();
    }
  }
}
