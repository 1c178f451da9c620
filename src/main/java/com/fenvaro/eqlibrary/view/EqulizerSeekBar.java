/*
 * Draws a vertical equalizer slider whose thumb position maps to a whole dB value from -15 to +15
 * and reports it through OnDbChangedListener. Touch events only record movement and invalidate;
 * onDraw applies that movement, clamps the thumb to the track, derives dbValue and calls the
 * listener. setDBValue moves the thumb at once, while setCurrentDBValue eases it over 50
 * precomputed steps, one per draw. Geometry exists only after onSizeChanged, which sizes the
 * track, loads bitmaps and sets pixelsPerDb.
 */
package com.fenvaro.eqlibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import unnamed.EqSeekBarResources;
import unnamed.ResourceIds2;

public class EqulizerSeekBar extends View {   	    
    public boolean touching = false;
    public boolean enabled = true;
	/**
	 * Track pixels per dB, set in onSizeChanged as trackHeight / 30 for the 30 dB span; a 300 px
	 * track gives 10.
	 */
	public float pixelsPerDb = 1;
	public float density;	
	
	public RectF thumbRect;
	public Bitmap trackBitmap;
	public Bitmap progressBitmap;
		
	public Bitmap thumbBitmap;
	public int offsetX;
	public int trackHeight;
	
	public Paint paint;
	
	public float lastTouchY;
	public int dbValue;

	/**
	 * Vertical movement since the last draw, applied once in onDraw when needsRedraw is
	 * set.
	 */
	public float dragDelta;
	/**
	 * pressed holds only until the next draw after a touch event, and released only until the next
	 * draw that reaches the listener after lift-off. settled is false while a value is set or
	 * animated, and becomes true once the listener has been told.
	 */
	public boolean pressed;
	public boolean released;
	public boolean settled;
	public int topOffset;
	
	public boolean needsRedraw;
	public int bgResId = ResourceIds2.bg_eq_01_default;
	
	public interface OnDbChangedListener {
		public void onDbChanged(int dbValue, boolean pressed, boolean released,	boolean settled);		
	}
	
	public OnDbChangedListener listener;
	
	/**
	 * When true, the next draw leaves the thumb and dbValue unchanged and skips the listener;
	 * onDraw then clears it.
	 */
	public boolean skipUpdate;
	
	// Animation
	public float[] easeValues;
	public int animIndex;
	public float animStart;
	public float animDelta;
	public int animState = 1; // 1 - IDLE, 2 - RUNNING, 3 - FINISHED
		
	public EqulizerSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		thumbRect = new RectF();
		trackBitmap = null;
		progressBitmap = null;
		thumbBitmap = null;
		offsetX = 0;
		trackHeight = 0;
		lastTouchY = 0;
		dragDelta = 0;
		pressed = false;
		released = false;
		settled = true;
		needsRedraw = true;
		skipUpdate = false;
		
		// One eased fraction per animation frame, so a smooth change takes 50 draws.
		easeValues = new float[50];
		
		density = context.getResources().getDisplayMetrics().density;
		init();
	}
		
	public final void startAnimation() {
		animState = 2;
		animIndex = 0;
		stepAnimation();
	}
	
	@SuppressWarnings("SuspiciousNameCombination")
	public final void init() {
		needsRedraw = true;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setColor(Color.WHITE);
        paint.setTextSize(25 * density);
        paint.setFakeBoldText(true);
		if (enabled) {
		    thumbBitmap = BitmapFactory.decodeResource(getResources(), EqSeekBarResources.getNormalThumb());
		} else {
			thumbBitmap = BitmapFactory.decodeResource(getResources(), EqSeekBarResources.getDisabledThumb());
	    }
		
		DecelerateInterpolator interpolator = new DecelerateInterpolator();

		// Samples run from step up to 1. With 50 entries, index 0 holds the curve at 0.02 and
		// index 49 at 1.0, so the last frame lands exactly on the target.
		float step = 1f / easeValues.length;		
		for (int i = 0; i < easeValues.length; i++) {
			easeValues[i] = interpolator.getInterpolation((i + 1) 	* step);
		}		
	}
	
	public final void loadBitmaps() {
		try {
			// Before layout the view has no size to scale to, so nothing is loaded.
			if (getWidth() <= 0 || getHeight() <= 0)
				return;			
			thumbBitmap = BitmapFactory.decodeResource(getResources(), enabled ? EqSeekBarResources.getNormalThumb() : EqSeekBarResources.getDisabledThumb());
			Bitmap bgBitmap = BitmapFactory.decodeResource(getResources(), bgResId);
			Bitmap track = BitmapFactory.decodeResource(getResources(), EqSeekBarResources.getTrackBackground());
			Matrix matrix = new Matrix();				
			// Scales only vertically so the background image is exactly trackHeight tall; the
			// track image gets the same factor, taken from the background height.
			matrix.postScale(1f, ((trackHeight * 1f) / bgBitmap.getHeight()));			
			if (track != null) {
				trackBitmap = Bitmap.createBitmap(track, 0, 0, track.getWidth(), track.getHeight(), matrix, false);
			}
			
			if (bgBitmap != null) {
				progressBitmap = Bitmap.createBitmap(bgBitmap, 0, 0, bgBitmap.getWidth(), bgBitmap.getHeight(), matrix, false);		
			}
	
			if (progressBitmap != null) {
				// Centres the images horizontally; a 40 px image in a 100 px view gives offsetX
				// 30.
				offsetX = (((getWidth() - progressBitmap.getWidth()) / 2));
			}		
			topOffset = getPaddingTop();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * @return the current dB value
	 */
	public int getCurrentDBValue() {
		return dbValue;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);          
			if (trackBitmap != null) {
			    canvas.drawBitmap(trackBitmap, offsetX, topOffset, null);
			}
		
			if (!skipUpdate) {
			    if (needsRedraw) {
				    // Clamps the moved thumb top between topOffset and topOffset + trackHeight,
				    // then clears the applied movement.
				    thumbRect.top = (thumbRect.top + dragDelta < topOffset) ? topOffset :
					    ((thumbRect.top + dragDelta > topOffset + trackHeight) ?
					    topOffset + trackHeight : (thumbRect.top + dragDelta));
					    dragDelta = 0;
				}				
				// Example: trackHeight 300, no top padding, 10 px per dB. A thumb top of 0 gives
				// 300/10 - 15 = 15, a top of 150 gives 0, and a top of 300 gives -15.
				dbValue = (int) (Math.rint((trackHeight-(thumbRect.top - getPaddingTop())) / pixelsPerDb) - 15);
				if (listener != null) {
					if (dbValue > 15) {
						dbValue = 15;
					} else if (dbValue < -15) {
						dbValue = -15;
					}
					listener.onDbChanged(dbValue, pressed ,	released, settled);
					// Each release reaches the listener once, after which the value counts as
					// settled.
					released = false;
					settled = true;
				}
			}
				
			pressed = false;
				
			if (progressBitmap != null) {
				canvas.save();
				// thumbRect spans the full width from the thumb top down to the view bottom, so
				// only the part of the progress image below the thumb shows.
				canvas.clipRect(thumbRect);
				canvas.drawBitmap(progressBitmap, offsetX, getPaddingTop(), null);
				canvas.restore();
			}
		
			if (thumbBitmap != null) {
			    canvas.drawBitmap(thumbBitmap, (getWidth() - thumbBitmap.getWidth()) / 2, thumbRect.top - thumbBitmap.getHeight() / 2, null);
			    float y = thumbRect.top - (thumbBitmap.getHeight() / 2 + 2 *density);
			    float x = offsetX + thumbBitmap.getWidth() / 2;
			    y = (y < getPaddingTop()) ? getPaddingTop() : y;
			    // Shifts the label left by its width: least for 0, more for a signed single digit,
			    // most for two digits.
			    if (dbValue <= 9 && dbValue >= -9) {
		 		    if (dbValue == 0) {
		 				x -= 7 * density;
		 			} else {
		 				x -= 12 * density;
		 			}			    	
			    } else {
		 				x -= 21 * density;
			    }
			    if (touching)  {			       
			         canvas.drawText(dbValue > 0 ? ("+" + String.valueOf(dbValue)) : String.valueOf(dbValue == 0 ? dbValue : dbValue), 
			       		  x, y, paint);
			    }			       
			}				
			skipUpdate = false;		
			// Each animated frame schedules the next through invalidate, so the animation advances
			// once per draw until the steps run out.
			if (animState == 2) {
				stepAnimation();
			}
			needsRedraw = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		settled = false;
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
        thumbRect.left = 0;
        thumbRect.right = w;
        // The thumb starts at the bottom; bottom stays at h so the progress clip reaches the lower
        // edge of the view.
        thumbRect.top = h;
        thumbRect.bottom = h;
        trackHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        loadBitmaps();
		// Computed after loadBitmaps, from the padded track height.
		pixelsPerDb = (trackHeight * 1f) / 30;
		// Every resize places the slider again at its value, which may have been set before layout.
		setDBValue(dbValue);
	}
	 
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!enabled) {
			return false;
		}
		
		pressed = true;
		float y, top, bottom;
		
		y = event.getY();
		
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The thumb takes the gesture only when the touch falls within two thirds of the
				// thumb height above or below its line; thumbBitmap must already be loaded.
				top = thumbRect.top - thumbBitmap.getHeight() * 2 / 3;
				bottom = thumbRect.top + thumbBitmap.getHeight() * 2 / 3;
					
				if (y < top || y > bottom) {
					// Returning false lets the parent, such as a scrolling container, keep
					// handling the gesture.
					getParent().requestDisallowInterceptTouchEvent(false);				        	
					return false;
				}
				getParent().requestDisallowInterceptTouchEvent(true);
					

				thumbBitmap = BitmapFactory.decodeResource(getResources(),
						EqSeekBarResources.getPressedThumb());
					
				released = false;				    
				lastTouchY = y;
			    touching = true;
				needsRedraw = true;
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:					
				released = false;
				// Several moves may arrive before one draw, so movement is summed and applied in
				// onDraw.
				dragDelta += y - lastTouchY;
				lastTouchY = y;
				    
			    needsRedraw = true;
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			    thumbBitmap = BitmapFactory.decodeResource(getResources(),
							EqSeekBarResources.getNormalThumb());
					
					released = true;    
					touching = false;
					needsRedraw = true;
					invalidate();
					break;
			 default:
			     break;
		}		
		return true;
	}
	    
	/**
	 * Sets the current dB value.
	 * @param dbValue the new value
	 */
	public void setDBValue(int dbValue) {
		settled = false;
		this.dbValue = dbValue;			
		// Inverse of the onDraw formula: 15 dB puts the thumb at topOffset, and -15 puts it at
		// topOffset + 30 * pixelsPerDb, the track bottom.
		thumbRect.top = topOffset + (15 - dbValue) * pixelsPerDb;
		dragDelta = 0;
		needsRedraw = true;
		invalidate();
	}
	    
	/**
	 * Smoothly changes the current dB value.
	 * @param dbValue the new value
	 */
	public void setCurrentDBValue(int dbValue) {
		settled = false;
		   
	    float end = (topOffset + (15 - dbValue) * pixelsPerDb);		    
		// The animation runs from the current thumb top to end. dbValue is not assigned here; it
		// is recomputed on each draw.
		animDelta = (end - thumbRect.top);
	    animStart = thumbRect.top;
	    startAnimation();	   
	}

	  /*Stepwise animation with ease out interpolation */
	public final void stepAnimation() {
		// Each call moves the thumb to one eased point; after the last step the state becomes 3
		// and the index resets.
		if (animIndex < easeValues.length) {
			settled = false;
			thumbRect.top = animStart + animDelta * easeValues[animIndex];
			dragDelta = 0;
			animIndex++;
			needsRedraw = true;
		  	invalidate();
		} else {
			animState = 3;
			animIndex = 0;
		}
	}
	
	/**
	 * This method is used when disabling/enabling the seek bar.
	 * @param enabled the enabled state
	 */
	public void setEnable(boolean enabled) {
		// Only stores the flag. Touches are refused at once, but the thumb image changes only at
		// the next init or loadBitmaps call.
		this.enabled = enabled;
	}
	
	/**
	 * Sets the dB change event listener.
	 * @param listener the new listener
	 */
	public void setOnSeekBarChangeListener(OnDbChangedListener listener) {
		this.listener = listener;
	}


}
