/*
 * Stand-in for com.noober.background.drawable.DrawableCreator of BackgroundLibrary 1.x (not served
 * by the registry): its Builder makes a background drawable in code: a rounded rectangle
 * (GradientDrawable) with a solid colour or a two-colour gradient at an angle, and a stroke;
 * with setRipple, the same shape under a touch ripple of the given colour.
 */
package com.noober.background.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

/**
 * The Builder only records settings in its fields, and build() turns them into one rectangular
 * GradientDrawable. A single radius from setCornersRadius(float) wins, while the four-corner
 * setter clears it and fills the radii array in the order top-left, top-right, bottom-right,
 * bottom-left. A gradient is used only when both gradient colours are set, and it then overrides
 * any solid colour. A stroke is drawn only when its width is above zero. The orientation helper
 * folds the angle into 0 to 359, so -90 becomes 270, which is top to bottom. Any angle that is not
 * a multiple of 45, such as 30, falls back to left to right.
 */
public class DrawableCreator {

    public static class Builder {
        private Float cornersRadius;
        private float cornersBottomLeftRadius;
        private float cornersBottomRightRadius;
        private float cornersTopLeftRadius;
        private float cornersTopRightRadius;
        private Integer solidColor;
        private Integer gradientStartColor;
        private Integer gradientEndColor;
        private int gradientAngle = 0;
        private float strokeWidth;
        private int strokeColor;
        private boolean ripple;
        private int rippleColor;

        public Builder setCornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            return this;
        }

        public Builder setCornersRadius(float cornersBottomLeftRadius, float cornersBottomRightRadius,
                                        float cornersTopLeftRadius, float cornersTopRightRadius) {
            this.cornersRadius = null;
            this.cornersBottomLeftRadius = cornersBottomLeftRadius;
            this.cornersBottomRightRadius = cornersBottomRightRadius;
            this.cornersTopLeftRadius = cornersTopLeftRadius;
            this.cornersTopRightRadius = cornersTopRightRadius;
            return this;
        }

        public Builder setSolidColor(int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        public Builder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            this.gradientStartColor = startColor;
            this.gradientEndColor = endColor;
            return this;
        }

        /** 0 left to right, 90 bottom to top, 180 right to left, 270 top to bottom. */
        public Builder setGradientAngle(int gradientAngle) {
            this.gradientAngle = gradientAngle;
            return this;
        }

        public Builder setRipple(boolean ripple, int rippleColor) {
            this.ripple = ripple;
            this.rippleColor = rippleColor;
            return this;
        }

        public Drawable build() {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            if (cornersRadius != null) {
                shape.setCornerRadius(cornersRadius);
            } else {
                shape.setCornerRadii(new float[]{
                        cornersTopLeftRadius, cornersTopLeftRadius,
                        cornersTopRightRadius, cornersTopRightRadius,
                        cornersBottomRightRadius, cornersBottomRightRadius,
                        cornersBottomLeftRadius, cornersBottomLeftRadius});
            }
            if (gradientStartColor != null && gradientEndColor != null) {
                shape.setOrientation(orientation(gradientAngle));
                shape.setColors(new int[]{gradientStartColor, gradientEndColor});
            } else if (solidColor != null) {
                shape.setColor(solidColor);
            }
            if (strokeWidth > 0) {
                shape.setStroke(Math.round(strokeWidth), strokeColor);
            }
            if (ripple) {
                return new RippleDrawable(ColorStateList.valueOf(rippleColor), shape, null);
            }
            return shape;
        }

        private static GradientDrawable.Orientation orientation(int angle) {
            switch (((angle % 360) + 360) % 360) {
                case 45:
                    return GradientDrawable.Orientation.BL_TR;
                case 90:
                    return GradientDrawable.Orientation.BOTTOM_TOP;
                case 135:
                    return GradientDrawable.Orientation.BR_TL;
                case 180:
                    return GradientDrawable.Orientation.RIGHT_LEFT;
                case 225:
                    return GradientDrawable.Orientation.TR_BL;
                case 270:
                    return GradientDrawable.Orientation.TOP_BOTTOM;
                case 315:
                    return GradientDrawable.Orientation.TL_BR;
                default:
                    return GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
    }
}
