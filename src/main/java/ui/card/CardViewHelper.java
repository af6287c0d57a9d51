/*
 * Supports a MaterialCardView by owning its shape-aware background and foreground drawables. The
 * constructor builds the background from the view's attributes, applies any cardCornerRadius to
 * all four corners, and resolves the check animation's interpolator and durations from the theme.
 * setShapeAppearance keeps the background, foreground shape and ripple mask on one ShapeModel. The
 * foreground is a plain shape drawable, or for clickable cards a lazily built three-layer drawable
 * of ripple, shape and checked icon. Background and foreground are wrapped in insets that leave
 * room for compat shadows and corner padding, and checkedProgress tracks the checked icon's fade.
 */
package ui.card;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.animation.AnimationUtils2;

import cardres.CardStyleable;
import cardres.CardStyles;

import com.google.android.material.card.MaterialCardView;

import corner.CornerStyle;

import app.core.MultiHelper;

import java.util.WeakHashMap;

import listener.MultiUpdateListener;

import material.MaterialAttrs;
import app.resources.MaterialIds;


import shadow.RoundRectBackground;
import shadow.ShadowDrawable;

import shape.AbsoluteSize;
import shape.CardShapeDrawable;
import shape.CutCorner;
import shape.RoundedCorner;
import shape.ShapeModel;

import shapebuilder.ShapeModelBuilder;

import tint.DrawableTints;

import views.ViewSupport;

public final class CardViewHelper {
   static {
      NONE = 0;
      // Turns a rounded-corner radius into how far its arc reaches into the content.
      COS_45 = Math.cos(Math.toRadians(45.0));
   }

   public CardViewHelper(MaterialCardView cardView, AttributeSet attrs, int defStyleAttr) {
      int defStyleRes = MaterialCardView.P;
      this.contentPadding = new Rect();
      this.hasBackgroundOverride = false;
      this.checkedProgress = 0.0F;
      this.cardView = cardView;
      // The background's shape model is read back below as the starting point for the corner
      // override.
      this.cardBackground = new CardShapeDrawable(cardView.getContext(), attrs, defStyleAttr, defStyleRes);
      this.cardBackground.initElevationOverlay(cardView.getContext());
      this.cardBackground.refreshElevation();
      ShapeModel model = this.cardBackground.drawableState.shapeModel;
      ShapeModelBuilder builder = new ShapeModelBuilder(model);
      TypedArray attributes = cardView.getContext().obtainStyledAttributes(attrs, CardStyleable.CardView, defStyleAttr, CardStyles.CardView);
      // Only when the attribute is set; otherwise the corners from the background's own attributes
      // are kept.
      if (attributes.hasValue(CardStyleable.CardView_cardCornerRadius)) {
         float radius = attributes.getDimension(CardStyleable.CardView_cardCornerRadius, 0.0F);
         builder.topLeftCornerSize = new AbsoluteSize(radius);
         builder.topRightCornerSize = new AbsoluteSize(radius);
         builder.bottomRightCornerSize = new AbsoluteSize(radius);
         builder.bottomLeftCornerSize = new AbsoluteSize(radius);
      }

      // Must exist before setShapeAppearance, which skips a null foreground and would leave it
      // without the card's shape.
      this.foregroundShapeDrawable = new CardShapeDrawable();
      this.setShapeAppearance(new ShapeModel(builder));
      this.checkInterpolator = com.google.android.material.motion.MotionUtils.resolveThemeInterpolator(cardView.getContext(), MaterialAttrs.motionEasingLinearInterpolator, AnimationUtils2.linearInterpolator);
      // 300 ms is used when the theme does not define the duration attribute; the same holds for
      // the unchecked duration.
      this.checkedAnimationDuration = com.google.android.material.motion.MotionUtils.resolveThemeDuration(cardView.getContext(), MaterialAttrs.motionDurationShort2, 300);
      this.uncheckedAnimationDuration = com.google.android.material.motion.MotionUtils.resolveThemeDuration(cardView.getContext(), MaterialAttrs.motionDurationShort1, 300);
      attributes.recycle();
   }

   // How far a corner reaches into the content for the given corner treatment and size.
   public static float getCornerInsetFactor(CornerStyle treatment, float size) {
      // For size 10, a rounded corner gives (1 - 0.7071) * 10 ≈ 2.93 and a cut corner gives 5. Any
      // other treatment gives 0.
      if (treatment instanceof RoundedCorner) {
         return (float)((1.0D - COS_45) * (double)size);
      } else {
         return treatment instanceof CutCorner ? size / 2.0F : 0.0F;
      }
   }

   /**
    * Takes the largest of the four corner insets. The corner style comes from shapeAppearance, but
    * each size is resolved by the background against its current bounds. For example, four rounded
    * corners of 16 give about 4.69.
    */
   public final float getMaxCornerInset() {
      CornerStyle topLeft = this.shapeAppearance.topLeftCorner;
      CardShapeDrawable background = this.cardBackground;
      float topLeftInset = getCornerInsetFactor(topLeft, background.getTopLeftCornerSize());
      float topRightInset = getCornerInsetFactor(this.shapeAppearance.topRightCorner, background.drawableState.shapeModel.topRightCornerSize.getSize(background.getBoundsRect()));
      float bottomRightInset = getCornerInsetFactor(this.shapeAppearance.bottomRightCorner, background.drawableState.shapeModel.bottomRightCornerSize.getSize(background.getBoundsRect()));
      float bottomLeftInset = getCornerInsetFactor(this.shapeAppearance.bottomLeftCorner, background.drawableState.shapeModel.bottomLeftCornerSize.getSize(background.getBoundsRect()));
      return Math.max(Math.max(topLeftInset, topRightInset), Math.max(bottomRightInset, bottomLeftInset));
   }

   /**
    * Builds the ripple and the layer once and reuses them. Layer 2, the checked icon (possibly
    * null), gets an id so setCheckedIcon can swap it and updateLayerInsets can position it.
    */
   public final LayerDrawable getCheckedLayer() {
      if (this.rippleDrawable == null) {
         this.rippleMask = new CardShapeDrawable(this.shapeAppearance);
         this.rippleDrawable = new RippleDrawable(this.rippleColor, (Drawable)null, this.rippleMask);
      }

      if (this.checkedLayer == null) {
         Drawable[] layers = new Drawable[3];
         layers[0] = this.rippleDrawable;
         layers[1] = this.foregroundShapeDrawable;
         layers[2] = this.checkedIcon;
         LayerDrawable layer = new LayerDrawable(layers);
         this.checkedLayer = layer;
         layer.setId(2, MaterialIds.mtrl_card_checked_layer_id);
      }

      return this.checkedLayer;
   }

   /**
    * With compat padding, the vertical inset is 1.5 times the max elevation and the horizontal
    * inset 1 times, each plus the corner inset when corner padding applies. For example, elevation
    * 4 without corner padding gives 4 horizontal and 6 vertical. Without compat padding the inset
    * is zero.
    */
   public final NoPaddingInsetDrawable wrapWithInsets(Drawable drawable) {
      CardView card = this.cardView;
      int horizontalInset;
      int verticalInset;
      if (card.getUseCompatPadding()) {
         verticalInset = (int)Math.ceil(card.getMaxCardElevation() * 1.5F + (this.shouldAddCornerPadding() ? this.getMaxCornerInset() : 0.0F));
         horizontalInset = (int)Math.ceil(card.getMaxCardElevation() + (this.shouldAddCornerPadding() ? this.getMaxCornerInset() : 0.0F));
      } else {
         horizontalInset = 0;
         verticalInset = 0;
      }

      return new NoPaddingInsetDrawable(drawable, horizontalInset, verticalInset, horizontalInset, verticalInset);
   }

   /**
    * Positions the checked icon inside a width by height card; it does nothing until the checked
    * layer exists. The icon box spans contentPaddingRight plus the doubled shadow allowance,
    * offset contentPaddingLeft from the chosen edges. For example, width 200, left 16, right 24,
    * no shadow, top-start gives a left inset of 16 and a right inset of 160, so x runs from 16 to
    * 40.
    */
   public final void updateLayerInsets(int width, int height) {
      if (this.checkedLayer != null) {
         MaterialCardView card = this.cardView;
         int verticalShadow;
         int horizontalShadow;
         if (card.getUseCompatPadding()) {
            verticalShadow = (int)Math.ceil((card.getMaxCardElevation() * 1.5F + (this.shouldAddCornerPadding() ? this.getMaxCornerInset() : 0.0F)) * 2.0F);
            horizontalShadow = (int)Math.ceil((card.getMaxCardElevation() + (this.shouldAddCornerPadding() ? this.getMaxCornerInset() : 0.0F)) * 2.0F);
         } else {
            verticalShadow = 0;
            horizontalShadow = 0;
         }

         int gravity = this.gravity;
         // These masks equal Android's Gravity.END and Gravity.BOTTOM values; without them the
         // icon sits at top and start.
         boolean isEnd = (gravity & 8388613) == 8388613;
         boolean isBottom = (gravity & 80) == 80;
         int startInset;
         if (isEnd) {
            startInset = width - this.contentPaddingLeft - this.contentPaddingRight - horizontalShadow;
         } else {
            startInset = this.contentPaddingLeft;
         }

         int bottomInset = isBottom ? this.contentPaddingLeft : height - this.contentPaddingLeft - this.contentPaddingRight - verticalShadow;
         int endInset;
         if (isEnd) {
            endInset = this.contentPaddingLeft;
         } else {
            endInset = width - this.contentPaddingLeft - this.contentPaddingRight - horizontalShadow;
         }

         int topInset = isBottom ? height - this.contentPaddingLeft - this.contentPaddingRight - verticalShadow : this.contentPaddingLeft;
         WeakHashMap animatorMap = ViewSupport.animatorMap;
         int leftInset;
         int rightInset;
         // Start and end swap sides in a right-to-left layout.
         if (card.getLayoutDirection() == 1) {
            leftInset = endInset;
            rightInset = startInset;
         } else {
            leftInset = startInset;
            rightInset = endInset;
         }

         this.checkedLayer.setLayerInset(2, leftInset, topInset, rightInset, bottomInset);
      }
   }

   /**
    * Does nothing without an icon. An animated change cancels any running animator first, so two
    * animators never drive checkedProgress at once. A non-animated change sets the alpha and
    * progress directly.
    */
   public final void updateCheckedState(boolean checked, boolean animate) {
      Drawable icon = this.checkedIcon;
      if (icon != null) {
         float target = 0.0F;
         if (animate) {
            if (checked) {
               target = 1.0F;
            }

            float remaining = checked ? 1.0F - this.checkedProgress : this.checkedProgress;
            ValueAnimator animator = this.checkAnimator;
            if (animator != null) {
               animator.cancel();
               this.checkAnimator = null;
            }

            this.checkAnimator = ValueAnimator.ofFloat(this.checkedProgress, target);
            this.checkAnimator.addUpdateListener(new MultiUpdateListener(3, this));
            this.checkAnimator.setInterpolator(this.checkInterpolator);
            // Duration scales with the distance left. For example, checking from progress 0.4 with
            // a 300 ms duration runs for 180 ms.
            this.checkAnimator.setDuration((long)((checked ? this.checkedAnimationDuration : this.uncheckedAnimationDuration) * remaining));
            this.checkAnimator.start();
         } else {
            icon.setAlpha(checked ? 255 : 0);
            this.checkedProgress = checked ? 1.0F : target;
         }
      }
   }

   public final void setCheckedIcon(Drawable drawable) {
      if (drawable != null) {
         // mutate() lets the tint and alpha changes below stay on this copy instead of affecting
         // other users of the same drawable state.
         Drawable icon = drawable.mutate();
         this.checkedIcon = icon;
         DrawableTints.setTintList(icon, this.checkedIconTint);
         // Syncs the new icon's alpha with the card's current checked state without animating.
         this.updateCheckedState(this.cardView.isChecked(), false);
      } else {
         this.checkedIcon = null;
      }

      LayerDrawable layer = this.checkedLayer;
      if (layer != null) {
         // Swaps the icon into an already built layer; an unbuilt layer picks up checkedIcon when
         // getCheckedLayer creates it.
         layer.setDrawableByLayerId(MaterialIds.mtrl_card_checked_layer_id, this.checkedIcon);
      }

   }

   public final void setShapeAppearance(ShapeModel model) {
      this.shapeAppearance = model;
      CardShapeDrawable background = this.cardBackground;
      background.setShapeAppearanceModel(model);
      // The compat shadow is enabled only when the shape is not a plain rounded rectangle.
      background.compatShadowEnabled = !background.isRoundRect();
      CardShapeDrawable foreground = this.foregroundShapeDrawable;
      if (foreground != null) {
         foreground.setShapeAppearanceModel(model);
      }

      CardShapeDrawable mask = this.rippleMask;
      if (mask != null) {
         mask.setShapeAppearanceModel(model);
      }

   }

   /**
    * True only when corner-overlap prevention and compat padding are both on and the background is
    * a plain rounded rectangle.
    */
   public final boolean shouldAddCornerPadding() {
      return this.cardView.getPreventCornerOverlap() && this.cardBackground.isRoundRect() && this.cardView.getUseCompatPadding();
   }

   // A card also counts as clickable when it mirrors the pressed state of a clickable parent.
   public final boolean isClickableCard() {
      View view = this.cardView;
      if (view.isClickable()) {
         return true;
      } else {
         // Climbs through ancestors while each one mirrors its parent's state, so the answer comes
         // from the first ancestor that does not.
         while (view.isDuplicateParentStateEnabled() && view.getParent() instanceof View) {
            view = (View)view.getParent();
         }

         return view.isClickable();
      }
   }

   /**
    * Changes the view only when the chosen drawable differs. An existing InsetDrawable wrapper is
    * reused by swapping its content; otherwise a new insets wrapper is set.
    */
   public final void updateForeground() {
      Drawable previous = this.foreground;
      Drawable drawable;
      if (this.isClickableCard()) {
         drawable = this.getCheckedLayer();
      } else {
         drawable = this.foregroundShapeDrawable;
      }

      this.foreground = drawable;
      if (previous != drawable) {
         View card = this.cardView;
         if (card.getForeground() instanceof InsetDrawable) {
            ((InsetDrawable)card.getForeground()).setDrawable(drawable);
         } else {
            card.setForeground(this.wrapWithInsets(drawable));
         }
      }
   }

   public final void updateContentPadding() {
      MaterialCardView card = this.cardView;
      // The corner inset is needed when overlap prevention is on and the shape is not a plain
      // rounded rectangle, or when corner padding applies.
      boolean needsCornerInset = (card.getPreventCornerOverlap() && !this.cardBackground.isRoundRect()) || this.shouldAddCornerPadding();
      float cornerInset = needsCornerInset ? this.getMaxCornerInset() : 0.0F;
      // Subtracts what compat padding already reserves for the radius. For example, four rounded
      // corners of 8 with a radius of 8 give 2.34 minus 2.34, so nothing extra is added.
      float compatInset = card.getPreventCornerOverlap() && card.getUseCompatPadding()
              ? (float)((1.0D - COS_45) * (double)card.getCardViewRadius()) : 0.0F;
      // The cast truncates toward zero, so fractional insets are dropped.
      int inset = (int)(cornerInset - compatInset);
      Rect padding = this.contentPadding;
      int left = padding.left + inset;
      int top = padding.top + inset;
      int right = padding.right + inset;
      int bottom = padding.bottom + inset;
      card.D.set(left, top, right, bottom);
      MultiHelper delegate = card.F;
      // Without compat padding the delegate's padding is zeroed; otherwise it is set to the
      // rounded-up shadow offsets of its background.
      if (!((CardView)delegate.secondary).getUseCompatPadding()) {
         delegate.setContentPadding(0, 0, 0, 0);
      } else {
         RoundRectBackground background = (RoundRectBackground)(Drawable)delegate.primary;
         float backgroundPadding = background.padding;
         float radius = background.radius;
         int horizontal = (int)Math.ceil(ShadowDrawable.cornerOffset(backgroundPadding, radius, delegate.isCornerOverlapPrevented()));
         int vertical = (int)Math.ceil(ShadowDrawable.cornerSize(backgroundPadding, radius, delegate.isCornerOverlapPrevented()));
         delegate.setContentPadding(horizontal, vertical, horizontal, vertical);
      }

   }

   /**
    * Leaves the background alone when it has been overridden, but always re-wraps the foreground
    * so its insets follow the current elevation and corner settings.
    */
   public final void updateBackground() {
      boolean overridden = this.hasBackgroundOverride;
      MaterialCardView card = this.cardView;
      if (!overridden) {
         card.setBackgroundInternal(this.wrapWithInsets(this.cardBackground));
      }

      card.setForeground(this.wrapWithInsets(this.foreground));
   }

   /**
    * Null until getCheckedLayer is first called for a clickable card.
    */
   public LayerDrawable checkedLayer;
   public boolean cardFlag;
   public final MaterialCardView cardView;
   public final CardShapeDrawable cardBackground;
   public final int checkedAnimationDuration;
   public final TimeInterpolator checkInterpolator;
   public ValueAnimator checkAnimator;
   public Drawable checkedIcon;
   public int gravity;
   public Drawable foreground;
   /**
    * Ranges from 0 (icon hidden) to 1 (fully shown) and is the start point for the next animation.
    */
   public float checkedProgress;
   public RippleDrawable rippleDrawable;
   public CardShapeDrawable rippleMask;
   public ShapeModel shapeAppearance;
   public final CardShapeDrawable foregroundShapeDrawable;
   public boolean hasBackgroundOverride;
   public final int uncheckedAnimationDuration;
   /**
    * Together with contentPaddingLeft and contentPaddingRight, these ints are read by
    * updateLayerInsets to place the checked icon.
    */
   public int contentPaddingTop;
   public int contentPaddingRight;
   public int contentPaddingLeft;
   /**
    * Base padding that updateContentPadding adds the corner inset to on each side.
    */
   public final Rect contentPadding;
   public ColorStateList checkedIconTint;
   public ColorStateList rippleColor;
   public ColorStateList strokeColor;

   public static final int NONE;

   public static final double COS_45;
}
