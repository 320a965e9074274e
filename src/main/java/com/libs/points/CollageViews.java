/*
 * Draws and edits the collage in layers: non-sticker photo items, the frame texture over
 * frameBounds, an add icon on each slot that no photo covers, sticker and text items, and freehand
 * strokes on top. setupFrame must run before anything draws or is touched, because it sets the add
 * icon and screen size that hit tests and onDraw use. In drawing mode touches extend strokes;
 * otherwise they select and drag items. A tap without movement asks the listeners to open the
 * album for an empty slot or to show an item's options. The editor shares the items list through
 * getPhoto.
 */
package com.libs.points;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

/**
 * The collage: photos clipped to the frame's slots, the textured frame over them, an add icon on
 * each empty slot, stickers and text above the frame, and the freehand strokes on top.
 */
public class CollageViews extends View {
	/**
	 * The minimum gap in pixels kept between the fitted frame and each screen edge.
	 */
	private static final int MARGIN = 10;

	/** Where the frame image is drawn, centred on the screen. */
	public Rect frameBounds = new Rect();
	/**
	 * Photos, stickers and texts in insertion order; within each kind, later items draw above
	 * earlier ones and are hit first.
	 */
	private final ArrayList<StickerItem> items = new ArrayList<StickerItem>();
	private final ArrayList<Pair<Path, Paint>> strokes = new ArrayList<Pair<Path, Paint>>();
	/**
	 * The redo stack: starting any new stroke clears it, so redo only replays strokes undone since
	 * the last drawing.
	 */
	private final ArrayList<Pair<Path, Paint>> undoneStrokes = new ArrayList<Pair<Path, Paint>>();
	/**
	 * Slot centres in view pixels; the array stays empty until setFrame runs, so no add icons show
	 * before then.
	 */
	private PointF[] slotCenters = new PointF[0];
	private Bitmap frame;
	private Bitmap frameImage;
	private Bitmap addIcon;
	private Point screenSize;
	private int currentSlot;
	private boolean drawingMode;
	private int paintColor;
	private int brushSize = 10;
	private CollageOptionListener tapListener;
	/**
	 * A tap calls both listeners without checking them, so they must be set before the view
	 * receives touches.
	 */
	private CollageOptionListener buttonListener;
	/**
	 * The item hit at the last touch-down, or null; moves drag it, and a tap at touch-up reports
	 * it.
	 */
	private StickerItem touched;
	/**
	 * The down position decides whether a gesture was a tap; the last position gives each move's
	 * offset.
	 */
	private float downX, downY, lastX, lastY;

	public CollageViews(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnTapListener(CollageOptionListener listener) {
		tapListener = listener;
	}

	public void setOnButtonClickListener(CollageOptionListener listener) {
		buttonListener = listener;
	}

	public void setFrameBitmap(Bitmap bitmap) {
		frame = bitmap;
	}

	public Bitmap getImage() {
		return frame;
	}

	/** The textured frame that is drawn over the photos. */
	public void setImages(Bitmap bitmap) {
		frameImage = bitmap;
	}

	/**
	 * This re-fits the bitmap already given to setFrameBitmap, so that call must come first, or
	 * setFrame reads a null frame.
	 */
	public void setupFrame(int frameId, Bitmap addIcon, Point screenSize) {
		this.addIcon = addIcon;
		this.screenSize = screenSize;
		setFrame(frame, frameId);
	}

	/** Fits the frame into the screen, keeping its shape, and finds its slots' centres there. */
	public void setFrame(Bitmap bitmap, int frameId) {
		frame = bitmap;
		// Example: a 1080x1920 screen and a 300x300 frame give scale min(1060/300, 1900/300) =
		// 3.53, left (1080-1060)/2 = 10 and top (1920-1060)/2 = 430.
		float scale = Math.min((screenSize.x - 2f * MARGIN) / frame.getWidth(), (screenSize.y - 2f * MARGIN) / frame.getHeight());
		int left = (screenSize.x - (int) (frame.getWidth() * scale)) / 2;
		int top = (screenSize.y - (int) (frame.getHeight() * scale)) / 2;
		// Right and bottom mirror left and top, so the box stays centred: in the example it spans
		// 10,430 to 1070,1490.
		frameBounds.set(left, top, screenSize.x - left, screenSize.y - top);
		float[][] centers = new FrameLayoutSet1().getCenterPoints(frameId);
		slotCenters = new PointF[centers.length];
		for (int i = 0; i < centers.length; i++) {
			// Each centre is scaled by the bounds size over the frame bitmap size and then offset:
			// in the example, 150,150 maps to 150*1060/300+10 = 540 and 150*1060/300+430 = 960.
			slotCenters[i] = new PointF(centers[i][0] * frameBounds.width() / frame.getWidth() + left,
					centers[i][1] * frameBounds.height() / frame.getHeight() + top);
		}
	}

	public int getSlotCount() {
		return slotCenters.length;
	}

	/** The number of photos placed so far. */
	public void setCurrentSlot(int slot) {
		currentSlot = slot;
	}

	public ArrayList<StickerItem> getPhoto() {
		return items;
	}

	public void addItem(StickerItem item) {
		items.add(item);
	}

	/** Removes the photos and keeps the stickers and texts. */
	public void clearPhotos() {
		// The loop walks backwards so removals don't shift entries still to be visited.
		for (int i = items.size() - 1; i >= 0; i--) {
			if (!items.get(i).isSticker()) {
				items.remove(i);
			}
		}
	}

	/** The look of another copy of the same photo file, for an item that has none of its own. */
	public StickerAttributes findAttributes(Object item) {
		// The first match in list order wins, and items without a path never match. The argument
		// is cast, so it must be a StickerItem.
		for (StickerItem other : items) {
			if (other != item && other.getAttributes() != null && other.getImagePath() != null
					&& other.getImagePath().equals(((StickerItem) item).getImagePath())) {
				return other.getAttributes();
			}
		}
		return null;
	}

	/**
	 * Places the last added item: with a clip outline it covers the outline's bounds and is clipped
	 * to it; without one it keeps its size, centred on rect.
	 */
	public void placeItem(Context context, RectF rect, Path clip) {
		// This acts on the last element, so the item must have been added just before the call.
		StickerItem item = items.get(items.size() - 1);
		item.clipPath = clip;
		RectF area = new RectF(rect);
		float scale = 1;
		if (clip != null) {
			// computeBounds overwrites area, so rect only matters when there is no clip.
			clip.computeBounds(area, true);
			// The larger ratio makes the bitmap cover the outline on both axes: a 200x100 bitmap
			// in a 100x100 outline gets max(0.5, 1) = 1 and stays 200x100, and the clip trims the
			// overflow.
			scale = Math.max(area.width() / item.bitmap.getWidth(), area.height() / item.bitmap.getHeight());
		}
		center(item, area.centerX(), area.centerY(), scale);
	}

	/** Centres the last added item on the frame, scaled as the frame is when scaleToFrame is set. */
	public void placeSticker(Context context, boolean scaleToFrame, int[] frameSize) {
		// frameSize is read only when scaleToFrame is true, which is why addStickerResource can
		// pass null.
		float scale = scaleToFrame ? (float) frameBounds.width() / frameSize[0] : 1;
		center(items.get(items.size() - 1), frameBounds.exactCenterX(), frameBounds.exactCenterY(), scale);
	}

	private void center(StickerItem item, float x, float y, float scale) {
		// The bounds put the scaled bitmap's middle at (x, y): a 100x60 bitmap at scale 2, centred
		// at 500,500, spans 400..600 by 440..560.
		float halfWidth = item.bitmap.getWidth() * scale / 2;
		float halfHeight = item.bitmap.getHeight() * scale / 2;
		item.bounds.set(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
		invalidate();
	}

	public void addStickerResource(int resourceId) {
		StickerItem sticker = new StickerItem(BitmapFactory.decodeResource(getResources(), resourceId), getResources());
		// Marked as a sticker, it draws above the frame, wins hit tests over photos and never
		// fills a slot.
		sticker.setSticker(true);
		sticker.setClipped(false);
		addItem(sticker);
		placeSticker(getContext(), false, null);
	}

	public void setDrawingMode(boolean drawingMode) {
		this.drawingMode = drawingMode;
	}

	public void setPaintColor(int color) {
		paintColor = color;
	}

	public void setBrushSize(int size) {
		brushSize = size;
	}

	public void undo() {
		// Undo moves the newest stroke onto the redo stack and redo moves the latest undone stroke
		// back; both do nothing when their stack is empty.
		if (!strokes.isEmpty()) {
			undoneStrokes.add(strokes.remove(strokes.size() - 1));
			invalidate();
		}
	}

	public void redo() {
		if (!undoneStrokes.isEmpty()) {
			strokes.add(undoneStrokes.remove(undoneStrokes.size() - 1));
			invalidate();
		}
	}

	/** The 1-based slot whose add icon is at (x, y), or 0. A slot that holds a photo has none. */
	private int addIconAt(float x, float y) {
		for (int i = 0; i < slotCenters.length; i++) {
			// The hit box is the icon's own size around the slot centre, and the first matching
			// slot in index order is returned.
			if (isEmpty(slotCenters[i]) && Math.abs(x - slotCenters[i].x) <= addIcon.getWidth() / 2f
					&& Math.abs(y - slotCenters[i].y) <= addIcon.getHeight() / 2f) {
				return i + 1;
			}
		}
		return 0;
	}

	private boolean isEmpty(PointF slotCenter) {
		for (StickerItem item : items) {
			// A slot counts as filled when any non-sticker item reports containing its centre;
			// stickers never fill a slot.
			if (!item.isSticker() && item.contains(slotCenter.x, slotCenter.y)) {
				return false;
			}
		}
		return true;
	}

	/** The topmost item at (x, y): stickers and texts before photos. */
	private StickerItem itemAt(float x, float y) {
		StickerItem photo = null;
		// The scan runs from the end, so newer items win. A sticker returns at once, while a photo
		// is held in case a sticker lies further down: with [photoA, sticker, photoB] all hit,
		// photoB is held and then the sticker is returned.
		for (int i = items.size() - 1; i >= 0; i--) {
			StickerItem item = items.get(i);
			if (item.contains(x, y)) {
				if (item.isSticker()) {
					return item;
				}
				if (photo == null) {
					photo = item;
				}
			}
		}
		return photo;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (drawingMode) {
				// Each stroke gets its own Paint, so later colour or size changes leave earlier
				// strokes as they were drawn.
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeCap(Paint.Cap.ROUND);
				paint.setStrokeJoin(Paint.Join.ROUND);
				paint.setColor(paintColor);
				paint.setStrokeWidth(brushSize);
				Path path = new Path();
				path.moveTo(x, y);
				strokes.add(new Pair<Path, Paint>(path, paint));
				// Starting a stroke drops the redo history.
				undoneStrokes.clear();
			} else {
				touched = itemAt(x, y);
				// After a touch-down exactly one item is selected, or none.
				for (StickerItem item : items) {
					item.setSelected(item == touched);
				}
			}
			downX = x;
			downY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			// In drawing mode with no stroke yet, the drag branch is tried instead.
			if (drawingMode && !strokes.isEmpty()) {
				strokes.get(strokes.size() - 1).first.lineTo(x, y);
			} else if (touched != null && touched.isSelected() && touched.isMovable()) {
				// The item moves by the change since the previous event, taken from lastX and
				// lastY.
				touched.bounds.offset(x - lastX, y - lastY);
			}
			break;
		case MotionEvent.ACTION_UP:
			// A tap is an up within the system touch slop of the down point; a longer move was a
			// drag and triggers nothing here.
			if (!drawingMode && Math.hypot(x - downX, y - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				int slot = addIconAt(x, y);
				// A sticker tap always shows its options, even over an add icon; a photo tap shows
				// options only when no empty slot's icon is there, otherwise the album opens.
				// Slots are 1-based: slot 3 requests position 2 and photo index 3.
				if (touched != null && (touched.isSticker() || slot == 0)) {
					tapListener.showStickerOptions(touched, new TouchPoint(x, y), event.getAction());
				} else if (slot > 0) {
					buttonListener.onAlbumRequested(slot - 1, slot);
				}
			}
			break;
		}
		// These are updated after every event, including the down, so the first move's offset
		// starts from the touch-down point.
		lastX = x;
		lastY = y;
		invalidate();
		// Returning true keeps the rest of the gesture coming to this view.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Photos draw first so the frame texture covers their edges.
		for (StickerItem item : items) {
			if (!item.isSticker()) {
				item.draw(canvas);
			}
		}
		if (frameImage != null) {
			canvas.drawBitmap(frameImage, null, frameBounds, null);
		}
		for (PointF center : slotCenters) {
			// Icons use the same emptiness test as the hit test, so a visible icon can always be
			// tapped.
			if (isEmpty(center)) {
				canvas.drawBitmap(addIcon, center.x - addIcon.getWidth() / 2f, center.y - addIcon.getHeight() / 2f, null);
			}
		}
		for (StickerItem item : items) {
			if (item.isSticker()) {
				item.draw(canvas);
			}
		}
		for (Pair<Path, Paint> stroke : strokes) {
			canvas.drawPath(stroke.first, stroke.second);
		}
	}
}
