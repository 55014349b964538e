/*
 * Keyframe animation for gradient colors that reuses one GradientColor for every frame. Its size
 * comes from the first keyframe's start value, and getValue interpolates into it in place.
 */
package unnamed;

import java.util.List;

public class GradientColorKeyframeAnimation extends KeyframeAnimation<com.airbnb.lottie.model.content.GradientColor> {

  private final com.airbnb.lottie.model.content.GradientColor gradientColor;

  public GradientColorKeyframeAnimation(List<Keyframe<com.airbnb.lottie.model.content.GradientColor>> keyframes) {
    super(keyframes);
    int colorPoints = 0;
    // keyframes must be non-empty; a null first start value leaves 0 color points.
    com.airbnb.lottie.model.content.GradientColor firstGradientColor = keyframes.get(0).startValue;
    if (firstGradientColor != null) {
      colorPoints = firstGradientColor.getSize();
    }

    gradientColor = new com.airbnb.lottie.model.content.GradientColor(new float[colorPoints], new int[colorPoints]);
  }

  @Override
  com.airbnb.lottie.model.content.GradientColor getValue(Keyframe<com.airbnb.lottie.model.content.GradientColor> keyframe, float keyframeProgress) {
    gradientColor.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
    // The shared instance is returned, so a caller must copy it to keep one frame's value.
    return gradientColor;
  }
}
