/*
 * Computes the size a video render view should take from the video's pixel size, sample aspect
 * ratio, rotation and aspect mode. Callers push state through the setters, call doMeasure with the
 * parent's measure specs, then read getMeasuredWidth and getMeasuredHeight. Those hold the values
 * from the latest doMeasure call and are zero before the first. doMeasure reads every stored
 * field, so setters must run before it to take effect.
 */
package net.torlevo.android.player.core.api.render;

import android.view.View;

public class PLVMediaPlayerMeasureHelper {
    private int videoWidth;
    private int videoHeight;
    /**
     * Sample aspect ratio numerator and denominator; they scale the display ratio only when both
     * are positive.
     */
    private int sampleAspectRatioNum;
    private int sampleAspectRatioDen;
    /**
     * Degrees; only 90 and 270 swap the specs, and any other value is measured as unrotated.
     */
    private int videoRotation;
    private int measuredWidth;
    private int measuredHeight;
    private PLVMediaPlayerAspectRatio aspectRatio = PLVMediaPlayerAspectRatio.FIT_PARENT;

    public void doMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // A quarter turn swaps the parent's width and height limits before any sizing; the stored
        // video dimensions are not swapped.
        if (videoRotation == 90 || videoRotation == 270) {
            int tempSpec = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = tempSpec;
        }

        // Starts from the spec size for AT_MOST or EXACTLY, or from the video size when
        // UNSPECIFIED; these stand if the video size is still zero.
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);

        if (aspectRatio != PLVMediaPlayerAspectRatio.MATCH_PARENT) {//如果设置的，不是强制拉伸

            if (videoWidth > 0 && videoHeight > 0) {
                int widthSpecMode = android.view.View.MeasureSpec.getMode(widthMeasureSpec);
                int widthSpecSize = android.view.View.MeasureSpec.getSize(widthMeasureSpec);
                int heightSpecMode = android.view.View.MeasureSpec.getMode(heightMeasureSpec);
                int heightSpecSize = android.view.View.MeasureSpec.getSize(heightMeasureSpec);

                // Both sides are bounded, so the wanted display ratio is compared with the spec's
                // ratio and one side is shrunk or grown per the aspect mode.
                if (widthSpecMode == android.view.View.MeasureSpec.AT_MOST && heightSpecMode == android.view.View.MeasureSpec.AT_MOST) {
                    final float specAspectRatio = (float) widthSpecSize / (float) heightSpecSize;
                    float displayAspectRatio;
                    switch (aspectRatio) {
                        case RATIO_16_9_FIT_PARENT:
                            displayAspectRatio = (videoRotation == 90 || videoRotation == 270) ? 9f / 16.0f : 16.0f / 9f;
                            break;
                        case RATIO_4_3_FIT_PARENT:
                            displayAspectRatio = (videoRotation == 90 || videoRotation == 270) ? 3f / 4.0f : 4.0f / 3f;
                            break;
                        default:
                            displayAspectRatio = (float) videoWidth / (float) videoHeight;
                            // Example: a 720x576 video with sample ratio 16/15 gives 1.25 * 16 /
                            // 15 = 1.333 on screen.
                            if (sampleAspectRatioNum > 0 && sampleAspectRatioDen > 0) {
                                displayAspectRatio = displayAspectRatio * sampleAspectRatioNum / sampleAspectRatioDen;
                            }
                            break;
                    }
                    // True when the video is relatively wider than the space, e.g. 1920x1080
                    // (1.778) in a 1080x1920 spec (0.5625).
                    boolean shouldBeWider = displayAspectRatio > specAspectRatio;
                    switch (aspectRatio) {
                        case RATIO_16_9_FIT_PARENT:
                        case RATIO_4_3_FIT_PARENT:
                        case FIT_PARENT:
                            // Fit keeps both sides inside the spec: in that example width stays
                            // 1080 and height becomes (int)(1080 / 1.778) = 607.
                            if (shouldBeWider) {
                                // too high, decrease height
                                height = (int) ((float) width / displayAspectRatio);
                            } else {
                                width = (int) ((float) height * displayAspectRatio);
                            }
                            break;
                        case FILL_PARENT:
                            // Fill covers the spec, so one side may exceed it: in the same example
                            // height stays 1920 and width becomes 3413.
                            if (shouldBeWider) {
                                // use highest size
                                width = (int) ((float) height * displayAspectRatio);
                            } else {
                                height = (int) ((float) width / displayAspectRatio);
                            }
                            break;
                        default:
                            // Any other mode caps the limiting side at the video's own size, so a
                            // small video is not scaled up, then derives the other side from the
                            // ratio.
                            if (shouldBeWider) {
                                // use lower size, but as high as possible
                                width = Math.min(videoWidth, width);
                                height = (int) ((float) width / displayAspectRatio);
                            } else {
                                // use lower size, but as wide as possible
                                height = Math.min(videoHeight, height);
                                width = (int) ((float) height * displayAspectRatio);
                            }
                            break;
                    }

                } else if (widthSpecMode == android.view.View.MeasureSpec.EXACTLY && heightSpecMode == android.view.View.MeasureSpec.EXACTLY) {
                    // the size is fixed
                    width = widthSpecSize;
                    height = heightSpecSize;

                    // for compatibility, we adjust size based on aspect ratio
                    if (videoWidth * height < width * videoHeight) {
                        width = height * videoWidth / videoHeight;
                    } else if (videoWidth * height > width * videoHeight) {
                        height = width * videoHeight / videoWidth;
                    }
                } else if (widthSpecMode == android.view.View.MeasureSpec.EXACTLY) {
                    // only the width is fixed, adjust the height to match aspect ratio if possible
                    width = widthSpecSize;
                    // An exact width of 1080 with a 1920x1080 video gives height 607, which is
                    // clipped if an AT_MOST height is smaller, and the ratio is then lost.
                    height = width * videoHeight / videoWidth;
                    if (heightSpecMode == android.view.View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                        // couldn't match aspect ratio within the constraints
                        height = heightSpecSize;
                    }
                } else if (heightSpecMode == android.view.View.MeasureSpec.EXACTLY) {
                    // only the height is fixed, adjust the width to match aspect ratio if possible
                    height = heightSpecSize;
                    width = height * videoWidth / videoHeight;
                    if (widthSpecMode == android.view.View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                        // couldn't match aspect ratio within the constraints
                        width = widthSpecSize;
                    }
                } else {
                    // neither the width nor the height are fixed, try to use actual video size
                    width = videoWidth;
                    height = videoHeight;
                    // Each clamp rederives the other side from the video ratio; the width check
                    // runs second, so it can shrink a result the height check already produced.
                    if (heightSpecMode == android.view.View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                        // too tall, decrease both width and height
                        height = heightSpecSize;
                        width = height * videoWidth / videoHeight;
                    }
                    if (widthSpecMode == android.view.View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                        // too wide, decrease both width and height
                        width = widthSpecSize;
                        height = width * videoHeight / videoWidth;
                    }
                }
            }
        } else {
            // stretch: the (possibly swapped) measure specs are passed through unchanged
            width = widthMeasureSpec;
            height = heightMeasureSpec;
        }
        // Results are stored, not returned, and are read through the getters after this call.
        measuredWidth=width;
        measuredHeight=height;
    }

    public void setVideoSampleAspectRatio(int sampleAspectRatioNum, int sampleAspectRatioDen) {
        this.sampleAspectRatioNum=sampleAspectRatioNum;
        this.sampleAspectRatioDen=sampleAspectRatioDen;
    }

    /**
     * Zero in either dimension makes doMeasure skip every ratio adjustment.
     */
    public void setVideoSize(int width, int height) {
        this.videoWidth=width;
        this.videoHeight=height;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public void setAspectRatio(PLVMediaPlayerAspectRatio aspectRatio) {
        this.aspectRatio=aspectRatio;
    }

    public void setVideoRotation(int videoRotation) {
        this.videoRotation=videoRotation;
    }
}
