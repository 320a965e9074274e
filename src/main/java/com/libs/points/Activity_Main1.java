/*
 * Runs a collage editor screen: it places user photos into polygon slots of a chosen frame, and it
 * also adds stickers, text stickers, freehand drawing and a texture overlay, all drawn by a
 * CollageViews view, with banner and interstitial ads around them. onCreate reads the frame from
 * the intent, builds the nine frame layout sets and the panels, computes the shadowed texture
 * image, and then starts InitTask. Slot geometry is looked up by AppConfig.frameCategory and
 * frameIndex, then mapped to screen space by mapToCanvas. mapToCanvas also sets the scaleX and
 * scaleY that the clip polygons use, so it must run before any polygon is built. The nextPhotoSlot
 * counter tracks how many photos have been added and decides whether Save is allowed.
 */
package com.libs.points;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.baby.photo.shape.collage.maker.baby.photo.mixer.baby.photo.editor.Activity_Share_Bitmap;
import com.baby.photo.shape.collage.maker.baby.photo.mixer.baby.photo.editor.R;
import com.baby.photo.shape.collage.maker.baby.photo.mixer.baby.photo.editor.StickerAssets;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Receives tap, album, frame, sticker, font and colour callbacks from CollageViews and from the
 * grid adapters, and receives toolbar clicks through onClick.
 */
public class Activity_Main1 extends Activity implements View.OnClickListener, CollageOptionListener, StickerEventListener, ColorPickListener {
	Bitmap sourceBitmap;
	int pageIndex;
	/**
	 * Set only when a photo item, not a sticker, is tapped in showStickerOptions, so it points at
	 * the photo a later replace or filter acts on.
	 */
	StickerItem selectedSticker;
	/**
	 * One-based slot number. Every lookup subtracts 1, so the value 1 reads row 0 of the layout
	 * arrays. onCreate sets it to 1 and onAlbumRequested overwrites it.
	 */
	int selectedPhotoIndex;
	private String fontName;
	Uri imageUri;
	ProgressDialog progressDialog;
	private LinearLayout texturePanel;
	LinearLayout hiddenLayout;
	private Dialog stickerDialog;
	/**
	 * Tap position saved by showStickerOptions. replacePhoto swaps the photo only if this point
	 * lies inside the slot's clip path.
	 */
	private TouchPoint touchPoint;
	private SeekBar sizeSeekBar;
	private SeekBar opacitySeekBar;
	/**
	 * Chooses which preference key openColorPicker reads. The draw colour button clears it, so
	 * color_1 is read; the text colour button sets it, so color_2 is read.
	 */
	boolean useSecondColor;
	private TextSticker textSticker;

	private View dummyPanel;
	private View stylePanel;
	private View colorPanel;
	private View seekbarPanel;
	private ArrayList<Object> pendingItems = new ArrayList<Object>();
	/**
	 * Filled in onCreate from the long array stored under "photo_id_list".
	 */
	long[] photoIds;

	/**
	 * Written only as a side effect of mapToCanvas. Polygon points are multiplied by these
	 * factors, so they hold whatever the most recent mapToCanvas call computed.
	 */
	private float scaleX;
	private float scaleY;
	/**
	 * Zero until the intent supplies "frame". The same value is passed to loadResourceBitmap as a
	 * drawable id and to getCenterPoints/getPathPoints as the layout key.
	 */
	int frameIndex;
	private LinearLayout textPanel;
	/**
	 * One layout set per frame category. The branch chains below pick among the nine sets using
	 * AppConfig.frameCategory values 0 to 8 and fall back to the first set for any other value.
	 */
	private FrameLayoutSet1 frameSet1;
	private FrameLayoutSet2 frameSet2;
	private FrameLayoutSet3 frameSet3;
	private FrameLayoutSet4 frameSet4;
	private FrameLayoutSet5 frameSet5;
	private FrameLayoutSet6 frameSet6;

	private FrameLayoutSet7 frameSet7;
	private FrameLayoutSet8 frameSet8;
	private FrameLayoutSet9 frameSet9;

	private LinearLayout colorContainer;

	private float density;

	private Bitmap frameBitmap;

	private EditText textInput;
	private Point screenSize;
	private Bitmap addIcon;

	private static File saveDir;
	private int layoutType;
	private InterstitialAd interstitialAd;

	boolean isSaved;
	String savedPath;
	CollageViews collageView;
	/**
	 * Drawable used as the texture fill by createTextureMask. It is chosen once in onCreate and
	 * reused whenever the frame changes.
	 */
	int textureRes;
	private AdView adView;

	boolean autoFit = true;
	/**
	 * When true, onStickerSelected hands the resource id straight to the view instead of building
	 * a scaled StickerItem.
	 */
	boolean useSimpleMode = false;
	int sceneCount = 1;

	/**
	 * Picks one element uniformly at random. An empty array makes Random.nextInt throw
	 * IllegalArgumentException.
	 */
	public static int pickRandom(int[] resources) {
		int index = new Random().nextInt(resources.length);
		return resources[index];
	}

	/**
	 * Decodes as RGB_565, which uses two bytes per pixel and has no alpha. With scaled false, the
	 * decoder skips density scaling and keeps the resource's pixel size.
	 */
	private Bitmap loadResourceBitmap(int resId, boolean scaled) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inScaled = scaled;
		return BitmapFactory.decodeResource(getResources(), resId, options);
	}

	/**
	 * Builds the result through a Matrix and then recycles the input, so callers must not touch
	 * the original afterwards. For example, a 100x50 source scaled to 300x150 uses factors 3.0 and
	 * 3.0.
	 */
	public static Bitmap scaleBitmap(Bitmap original, int newWidth, int newHeight) {
		int origWidth = original.getWidth();
		int origHeight = original.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale((float) newWidth / origWidth, (float) newHeight / origHeight);
		Bitmap scaledBitmap = Bitmap.createBitmap(original, 0, 0, origWidth, origHeight, matrix, false);
		original.recycle();
		return scaledBitmap;
	}

	/**
	 * Ubhais negates the y axis, which flips the image upside down, and Aaadis negates x, which
	 * mirrors it left to right. Any other direction returns the same instance rather than a new
	 * bitmap.
	 */
	public static Bitmap flipBitmap(Bitmap source, FlipDirection direction) {
		Matrix matrix = new Matrix();
		if (direction == FlipDirection.Ubhais) {
			matrix.preScale(1.0f, -1.0f);
		} else if (direction == FlipDirection.Aaadis) {
			matrix.preScale(-1.0f, 1.0f);
		} else {
			return source;
		}

		return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	}

	/**
	 * A view that has never been measured is measured, laid out at the origin and drawn at its
	 * measured size. Otherwise the view is drawn at its current width and height, keeping its
	 * position.
	 */
	public static Bitmap viewToBitmap(View view) {
		Bitmap bitmap;

		if (view.getMeasuredHeight() <= 0) {
			view.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(canvas);
		} else {
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
			view.draw(canvas);
		}

		return bitmap;
	}

	/**
	 * Display.getSize is missing on very old platform levels. The NoSuchMethodError catch falls
	 * back to getWidth and getHeight.
	 */
	@Deprecated
	@SuppressLint("NewApi")
	private static Point getDisplaySize(final Display display) {
		final Point point = new Point();
		try {
			display.getSize(point);
		} catch (java.lang.NoSuchMethodError ignore) {
			// Older device
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}

	/**
	 * Hides the soft keyboard attached to the given view's window. Flag 0 means no extra hide
	 * conditions.
	 */
	public static void hideKeyboard(Context context, View view) {
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	// Replaces the photo in the slot under the touch point, keeping its attributes
	void replacePhoto(String imagePath, Path clipPath, Object oldItem) {
		// Expects oldItem to be the StickerItem currently in the slot and clipPath to be that
		// slot's polygon. It decodes the new image at screen size and puts it in place of oldItem.
		float[][] layoutPoints;

		if (AppConfig.frameCategory == 0) {
			layoutPoints = frameSet1.getCenterPoints(frameIndex);
		} else if (AppConfig.frameCategory == 1) {
			layoutPoints = frameSet2.getCenterPoints(frameIndex);
		} else if (AppConfig.frameCategory == 2) {
			layoutPoints = frameSet3.getCenterPoints(frameIndex);
		} else if (AppConfig.frameCategory == 3) {
			layoutPoints = frameSet4.getCenterPoints(frameIndex);
		} else if (AppConfig.frameCategory == 4) {
			layoutPoints = frameSet5.getCenterPoints(frameIndex);
		} else if (AppConfig.frameCategory == 5) {
			layoutPoints = frameSet6.getCenterPoints(frameIndex);
		} else if (AppConfig.frameCategory == 6) {
			layoutPoints = frameSet7.getCenterPoints(frameIndex);
		} else if (AppConfig.frameCategory == 7) {
			layoutPoints = frameSet8.getCenterPoints(frameIndex);
		} else if (AppConfig.frameCategory == 8) {
			layoutPoints = frameSet9.getCenterPoints(frameIndex);
		} else {
			layoutPoints = frameSet1.getCenterPoints(frameIndex);
		}

		// The slot's center point comes from the one-based selectedPhotoIndex. The rectangle built
		// from it has zero size, so it only marks a position.
		float x = layoutPoints[selectedPhotoIndex - 1][0];
		float y = layoutPoints[selectedPhotoIndex - 1][1];
		RectF targetRect = new RectF(x - 0.0F, y - 0.0F, x + 0.0F, y + 0.0F);
		Bitmap loadedBitmap = CollageBitmapLoader.decodeBitmap(this, screenSize.x, screenSize.y, true, null, imagePath);
		RectF mappedRect = mapToCanvas(screenSize, targetRect);
		Region region = new Region();
		RectF pathBounds = new RectF();
		clipPath.computeBounds(pathBounds, true);
		// The clip region is the path intersected with its own integer bounds, which gives a
		// Region that contains() can test against the tap point.
		region.setPath(clipPath, new Region((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right, (int) pathBounds.bottom));
		int i = 0;
		// The counter is never used as an index. If the tap lies inside the region, the first pass
		// replaces the photo and breaks. If it lies outside, the loop just counts to the end and
		// nothing changes.
		while (i < layoutPoints.length) {
			if (!region.contains((int) touchPoint.getX(), (int) touchPoint.getY())) {
				i++;
				continue;
			}
			StickerItem stickerItem = new StickerItem(loadedBitmap, getResources());
			stickerItem.setBounds(targetRect);
			// Attributes are read from the old item first and, if it has none, from the view. This
			// is done before the old item is removed from the list.
			StickerAttributes attributes = ((StickerItem) oldItem).getAttributes();
			if (attributes == null) {
				attributes = collageView.findAttributes(oldItem);
			}
			// The old photo is removed before the new one is added, so the slot does not end up
			// holding two images.
			collageView.getPhoto().remove(oldItem);
			stickerItem.setImagePath(imagePath);
			stickerItem.setSticker(false);
			stickerItem.setSelected(false);
			collageView.addItem(stickerItem);
			collageView.placeItem(getBaseContext(), mappedRect, clipPath);
			if (attributes != null) {
				stickerItem.setAttributes(attributes);
			}
			break;
		}
	}

	/**
	 * Sets up the whole screen. The order matters: the window features come before setContentView,
	 * and the collage view, frame and texture are prepared before InitTask starts.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires window features to be requested before setContentView, or it throws an
		// exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main_collage);
		adView = (AdView) findViewById(R.id.mAdview1);

		// The banner loads only when a network is available. Otherwise the banner's height is set
		// to 0 so it takes no space.
		if (AppConfig.isNetworkAvailable(getApplicationContext())) {
			AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").
					tagForChildDirectedTreatment(true).build();
			adView.loadAd(adRequest);
		} else {
			adView.getLayoutParams().height = 0;
		}

		screenSize = getDisplaySize(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());

		textBackgroundColor = Color.TRANSPARENT;

		// The interstitial is created and preloaded here, so it may already be loaded when
		// shareImage tries to show it.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ads_fullscreen_interstial));
		loadInterstitialAd();

		frameSet1 = new FrameLayoutSet1();
		frameSet2 = new FrameLayoutSet2();
		frameSet3 = new FrameLayoutSet3();
		frameSet4 = new FrameLayoutSet4();
		frameSet5 = new FrameLayoutSet5();
		frameSet6 = new FrameLayoutSet6();
		frameSet7 = new FrameLayoutSet7();
		frameSet8 = new FrameLayoutSet8();
		frameSet9 = new FrameLayoutSet9();

		// Creates the save folder and the temp folder up front. mkdirs also creates any missing
		// parent folders.
		saveDir = new File(StoragePaths.saveFolder);
		if (!saveDir.exists()) {
			saveDir.mkdirs();
		}

		File tempDir = new File(StoragePaths.tempFolder);
		if (!tempDir.exists()) {
			tempDir.mkdirs();
		}

		stylePanel = findViewById(R.id.layoutIncludeStyle);
		frameIndex = 0;
		Bundle intentExtras = getIntent().getExtras();
		boolean hasSavedExtras = false;

		// "type" and "frame" are read only when "frame" is present. Without it, frameIndex stays
		// 0, which means no frame bitmap is loaded below.
		if (intentExtras != null && intentExtras.containsKey("frame")) {
			layoutType = intentExtras.getInt("type");
			frameIndex = intentExtras.getInt("frame");
		}

		collageView = (CollageViews) findViewById(R.id.myStickerView);
		collageView.setOnTapListener(this);
		collageView.setOnButtonClickListener(this);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The brush starts with the stored color_1, or with the fallback literal when nothing has
		// been saved yet.
		int savedColor1 = prefs.getInt("color_1", 0xFFF31919);
		collageView.setPaintColor(savedColor1);

		sizeSeekBar = (SeekBar) findViewById(R.id.dummy2);
		// The brush size ranges from 0 to 50 and starts at 10.
		sizeSeekBar.setMax(50);
		sizeSeekBar.setProgress(10);
		sizeSeekBar.setOnSeekBarChangeListener(new BrushSizeSeekListener(this));

		colorPanel = findViewById(R.id.layoutIncludeColor);
		dummyPanel = findViewById(R.id.layoutIncludeDummy);
		texturePanel = (LinearLayout) findViewById(R.id.layoutIncludeTexture);
		colorContainer = (LinearLayout) findViewById(R.id.linearColor1);
		// Fills colorContainer with texture thumbnails, so colorContainer must be looked up first.
		populateTextures();
		colorPanel.setVisibility(View.GONE);
		seekbarPanel = findViewById(R.id.layoutIncludeSeekbar);
		screenSize = getDisplaySize(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
		addIcon = loadResourceBitmap(R.drawable.image_btn_add, false);

		if (frameIndex != 0) {
			frameBitmap = loadResourceBitmap(frameIndex, false);
			collageView.setFrameBitmap(frameBitmap);
			collageView.invalidate();
		}

		textInput = (EditText) findViewById(R.id.myEditText1);
		addTextWatchers();

		pendingItems.clear();
		textPanel = (LinearLayout) findViewById(R.id.layoutIncludeText);
		textPanel.setVisibility(View.INVISIBLE);
		// The frame is set up with the add button bitmap and the screen size before any texture or
		// photo is computed from the collage image.
		collageView.setupFrame(frameIndex, addIcon, screenSize);

		density = getResources().getDisplayMetrics().density;

		// Category 0 hides the lin1234 layout and uses the dummy texture. Other categories pick a
		// random texture icon, and the txt_btn_12 icon is replaced by image_texture_1.
		if (AppConfig.frameCategory == 0) {
			hiddenLayout = (LinearLayout) findViewById(R.id.lin1234);
			hiddenLayout.setVisibility(View.GONE);
			textureRes = R.drawable.dummy_texture;
		} else {
			int randomTexImg = pickRandom(FrameLayoutSet1.textureIcons);
			if (randomTexImg == R.drawable.txt_btn_12) {
				textureRes = R.drawable.image_texture_1;
			} else {
				textureRes = randomTexImg;
			}
		}

		// The texture is first masked to the collage image's non-empty pixels and then given a
		// black blurred halo before it is handed to the view.
		collageView.setImages(createShadowBitmap(createTextureMask(textureRes)));
		collageView.invalidate();

		LinearLayout mainContainer = (LinearLayout) findViewById(R.id.linear2);
		LinearLayoutBinder.bind(this, mainContainer, this, layoutType);

		// hasSavedExtras is never changed from false, so photo ids are always read from the intent
		// extras, not from savedInstanceState.
		Bundle[] bundlesToCheck = new Bundle[] { getIntent().getExtras(), savedInstanceState };
		photoIds = bundlesToCheck[hasSavedExtras ? 1 : 0].getLongArray("photo_id_list");
		selectedPhotoIndex = 1;

		collageView.setDrawingMode(false);
		// Started last, once every field and view it may use is ready.
		new InitTask(this).execute(new String[] { "lala" });
	}

	/**
	 * Starts at 1 and goes up by one for each photo added. Save needs it to exceed the slot count:
	 * a three-slot frame needs three photos, which brings it to 4.
	 */
	private int nextPhotoSlot = 1;

	final Bitmap loadScaledBitmap(int resId, boolean scaled) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inScaled = scaled;
		return BitmapFactory.decodeResource(getResources(), resId, options);
	}

	/**
	 * Scans every pixel with getPixel to find the bounding box of pixels whose value is not 0. If
	 * no pixel qualifies, minX stays at the width and maxX at 0, giving a negative width, so the
	 * source itself is returned.
	 */
	Bitmap cropToContent(Bitmap source) {
		int minX = source.getWidth();
		int minY = source.getHeight();
		int maxX = 0;
		int maxY = 0;
		for (int x = 0; x < source.getWidth(); x++) {
			for (int y = 0; y < source.getHeight(); y++) {
				int pixelColor = source.getPixel(x, y);
				if (pixelColor != 0) {
					if (minY > y) {
						minY = y;
					}
					if (maxY < y) {
						maxY = y;
					}
					if (minX > x) {
						minX = x;
					}
					if (maxX < x) {
						maxX = x;
					}
				}
			}
		}
		int croppedWidth = maxX - minX;
		int croppedHeight = maxY - minY;
		if (croppedWidth > 0 && croppedHeight > 0) {
			return Bitmap.createBitmap(source, minX, minY, croppedWidth, croppedHeight);
		} else {
			return source;
		}
	}

	/**
	 * Adds a newly picked photo to the slot numbered selectedPhotoIndex. The photo is clipped by
	 * that slot's polygon, which is scaled and shifted into the frame's screen bounds.
	 */
	void addFrameImage(String imagePath) {
		float[][] layoutPoints;
		float[][][] layoutPaths;

		// Determine frame layout based on frame set index (AppConfig.frameCategory)
		if (AppConfig.frameCategory == 0) {
			layoutPoints = frameSet1.getCenterPoints(frameIndex);
			layoutPaths = FrameLayoutSet1.getPathPoints(frameIndex);
		} else if (AppConfig.frameCategory == 1) {
			layoutPoints = frameSet2.getCenterPoints(frameIndex);
			layoutPaths = FrameLayoutSet2.getPathPoints(frameIndex);
		} else if (AppConfig.frameCategory == 2) {
			layoutPoints = frameSet3.getCenterPoints(frameIndex);
			layoutPaths = FrameLayoutSet3.getPathPoints(frameIndex);
		} else if (AppConfig.frameCategory == 3) {
			layoutPoints = frameSet4.getCenterPoints(frameIndex);
			layoutPaths = FrameLayoutSet4.getPathPoints(frameIndex);
		} else if (AppConfig.frameCategory == 4) {
			layoutPoints = frameSet5.getCenterPoints(frameIndex);
			layoutPaths = FrameLayoutSet5.getPathPoints(frameIndex);
		} else if (AppConfig.frameCategory == 5) {
			layoutPoints = frameSet6.getCenterPoints(frameIndex);
			layoutPaths = FrameLayoutSet6.getPathPoints(frameIndex);
		} else if (AppConfig.frameCategory == 6) {
			layoutPoints = frameSet7.getCenterPoints(frameIndex);
			layoutPaths = FrameLayoutSet7.getPathPoints(frameIndex);
		} else if (AppConfig.frameCategory == 7) {
			layoutPoints = frameSet8.getCenterPoints(frameIndex);
			layoutPaths = FrameLayoutSet8.getPathPoints(frameIndex);
		} else if (AppConfig.frameCategory == 8) {
			layoutPoints = frameSet9.getCenterPoints(frameIndex);
			layoutPaths = FrameLayoutSet9.getPathPoints(frameIndex);
		} else {
			layoutPoints = frameSet1.getCenterPoints(frameIndex);
			layoutPaths = FrameLayoutSet1.getPathPoints(frameIndex);
		}

		Path clipPath = new Path();
		float x = layoutPoints[selectedPhotoIndex - 1][0];
		float y = layoutPoints[selectedPhotoIndex - 1][1];
		float halfSize = 0.0F;

		RectF targetRect = new RectF(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
		Bitmap loadedBitmap = CollageBitmapLoader.decodeBitmap(this, screenSize.x, screenSize.y, true, null, imagePath);
		// mapToCanvas must run before the polygon loop below, because it sets the scaleX and
		// scaleY that the loop multiplies by.
		RectF mappedRect = mapToCanvas(screenSize, targetRect);

		// Each slot's polygon is a list of [x, y] pairs in the frame's own coordinates. Every pair
		// is scaled, then offset by the frame's left and top edges.
		float[][] pathPoints = layoutPaths[selectedPhotoIndex - 1];
		boolean isFirstPoint = true;
		// The first point starts the path with moveTo and every later point adds a straight
		// segment. Close is never called explicitly.
		for (int i = 0; i < pathPoints.length; i++) {
			if (isFirstPoint) {
				isFirstPoint = false;
				clipPath.moveTo(
						pathPoints[i][0] * scaleX + collageView.frameBounds.left,
						pathPoints[i][1] * scaleY + collageView.frameBounds.top
				);
			} else {
				clipPath.lineTo(
						pathPoints[i][0] * scaleX + collageView.frameBounds.left,
						pathPoints[i][1] * scaleY + collageView.frameBounds.top
				);
			}
		}

		StickerItem stickerItem = new StickerItem(loadedBitmap, getResources());
		stickerItem.setBounds(targetRect);
		stickerItem.setSticker(false);
		stickerItem.setImagePath(imagePath);
		stickerItem.setSelected(false);
		collageView.addItem(stickerItem);
		// placeItem receives both the mapped rectangle and the clip path, which tie the new item
		// to this slot.
		collageView.placeItem(getBaseContext(), mappedRect, clipPath);
		// setCurrentSlot receives the value before the increment, and the counter ends one higher
		// than on entry.
		collageView.setCurrentSlot(nextPhotoSlot++);
	}

	/**
	 * Rebuilds the texture strip from FrameLayoutSet1.textureIcons. Each inflated item gets its
	 * array index as its view id and shares one click listener.
	 */
	@SuppressLint("InflateParams")
	private void populateTextures() {
		if (colorContainer != null) {
			colorContainer.removeAllViews();
		}

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		for (int i = 0; i < FrameLayoutSet1.textureIcons.length; i++) {
			RelativeLayout itemLayout = (RelativeLayout) inflater.inflate(R.layout.view_1, null);
			itemLayout.setId(i);
			itemLayout.setOnClickListener(new TextureItemClickListener(this));

			ImageView imgTexture = (ImageView) itemLayout.findViewById(R.id.imgTexture);
			imgTexture.setImageResource(FrameLayoutSet1.textureIcons[i]);

			colorContainer.addView(itemLayout);
		}
	}

	/**
	 * Decoding is handed to PhotoLoadTask so it does not run in the caller's code.
	 */
	private void loadPhotoAsync(String imagePath) {
		new PhotoLoadTask(this, imagePath).execute(new String[] { imagePath });
	}

	private void addTextWatchers() {
		textInput.addTextChangedListener(new TextInputWatcher(this));
		textInput.setOnFocusChangeListener(new TextInputFocusListener(this));
	}

	final void hideSoftKeyboard() {
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
	}

	/**
	 * Uses the display metrics of the resources, not the Display object that getDisplaySize uses.
	 */
	final Point getScreenSize() {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
	}

	/**
	 * Request code 100 is the one handled by the album branch of onActivityResult.
	 */
	private void openAlbum() {
		Intent albumIntent = new Intent(this, Activity_Album.class);
		startActivityForResult(albumIntent, 100);
	}

	/**
	 * Lays the existing photos out again in a new frame. The item list is copied before
	 * clearPhotos, so the loop can run over it safely after the view is cleared.
	 */
	final void fillFramePhotos(int frameIndex) {
		float[][] layoutPoints;
		float[][][] layoutPaths;
		int frameSet = AppConfig.frameCategory;

		if (frameSet == 0) {
			layoutPoints = frameSet1.getCenterPoints(frameIndex);
			layoutPaths = FrameLayoutSet1.getPathPoints(frameIndex);
		} else if (frameSet == 1) {
			layoutPoints = frameSet2.getCenterPoints(frameIndex);
			layoutPaths = FrameLayoutSet2.getPathPoints(frameIndex);
		} else if (frameSet == 2) {
			layoutPoints = frameSet3.getCenterPoints(frameIndex);
			layoutPaths = FrameLayoutSet3.getPathPoints(frameIndex);
		} else if (frameSet == 3) {
			layoutPoints = frameSet4.getCenterPoints(frameIndex);
			layoutPaths = FrameLayoutSet4.getPathPoints(frameIndex);
		} else if (frameSet == 4) {
			layoutPoints = frameSet5.getCenterPoints(frameIndex);
			layoutPaths = FrameLayoutSet5.getPathPoints(frameIndex);
		} else if (frameSet == 5) {
			layoutPoints = frameSet6.getCenterPoints(frameIndex);
			layoutPaths = FrameLayoutSet6.getPathPoints(frameIndex);
		} else if (frameSet == 6) {
			layoutPoints = frameSet7.getCenterPoints(frameIndex);
			layoutPaths = FrameLayoutSet7.getPathPoints(frameIndex);
		} else if (frameSet == 7) {
			layoutPoints = frameSet8.getCenterPoints(frameIndex);
			layoutPaths = FrameLayoutSet8.getPathPoints(frameIndex);
		} else if (frameSet == 8) {
			layoutPoints = frameSet9.getCenterPoints(frameIndex);
			layoutPaths = FrameLayoutSet9.getPathPoints(frameIndex);
		} else {
			layoutPoints = frameSet1.getCenterPoints(frameIndex);
			layoutPaths = FrameLayoutSet1.getPathPoints(frameIndex);
		}

		int photoCount = 0;
		ArrayList<Object> photoList = new ArrayList<Object>(collageView.getPhoto());
		collageView.clearPhotos();

		for (Object item : photoList) {
			// Only StickerItems that are not stickers are placed again, in list order. Other items
			// and photos beyond the new frame's slot count are not re-added. For example, four
			// photos moved into a three-slot frame fill slots 0 to 2 and the fourth is dropped.
			if (item instanceof StickerItem && !((StickerItem) item).isSticker()) {
				StickerItem sticker = (StickerItem) item;
				if (photoCount < layoutPaths.length) {
					RectF rect = new RectF(
							layoutPoints[photoCount][0] - 0.0F,
							layoutPoints[photoCount][1] - 0.0F,
							layoutPoints[photoCount][0] + 0.0F,
							layoutPoints[photoCount][1] + 0.0F
					);
					// Mapping the rectangle first refreshes scaleX and scaleY for the polygon
					// built next.
					RectF mappedRect = mapToCanvas(screenSize, rect);
					Path path = new Path();
					int drawIndex = 0;
					boolean isMoveTo = true;
					float[][] polygonPoints = layoutPaths[photoCount];
					while (drawIndex < polygonPoints.length) {
						if (isMoveTo) {
							isMoveTo = false;
							path.moveTo(
									polygonPoints[drawIndex][0] * scaleX + collageView.frameBounds.left,
									polygonPoints[drawIndex][1] * scaleY + collageView.frameBounds.top
							);
						} else {
							path.lineTo(
									polygonPoints[drawIndex][0] * scaleX + collageView.frameBounds.left,
									polygonPoints[drawIndex][1] * scaleY + collageView.frameBounds.top
							);
						}
						drawIndex++;
					}
					sticker.setBounds(mappedRect);
					sticker.setSelected(false);
					collageView.addItem(sticker);
					collageView.placeItem(getBaseContext(), mappedRect, path);
					collageView.invalidate();
					photoCount++;
				}
			}
		}
	}

	/**
	 * %06X sets a minimum of six digits. A colour with an alpha byte, such as 0xFFF31919, prints
	 * all eight digits as "#FFF31919".
	 */
	private String toHexColor(int color) {
		return String.format("#%06X", color);
	}

	/**
	 * Each call hides only the first visible panel, checked in this order: text, seekbar, colour,
	 * dummy, texture, style. Only when none is visible does it fall back to the default back
	 * behaviour. super is called directly because onBackPressed is overridden to call this method.
	 */
	private void closePanels() {
		collageView.setDrawingMode(false);
		if (textPanel.isShown()) {
			textPanel.setVisibility(View.GONE);
		} else if (seekbarPanel.isShown()) {
			seekbarPanel.setVisibility(View.GONE);
		} else if (colorPanel.isShown()) {
			colorPanel.setVisibility(View.GONE);
		} else if (dummyPanel.isShown()) {
			dummyPanel.setVisibility(View.GONE);
		} else if (texturePanel.isShown()) {
			texturePanel.setVisibility(View.GONE);
		} else if (stylePanel.isShown()) {
			stylePanel.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Draws the view into a new bitmap of the view's current size. A view with no width or height
	 * yet makes createBitmap throw.
	 */
	final Bitmap captureCollage() {
		Bitmap bitmap = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
		collageView.draw(new Canvas(bitmap));
		return bitmap;
	}

	Dialog textDialog;

	ImageView btnKeyboard, btnFont, btnColor, btnTexture, btnAlign, btnDone;
	MyEditText dialogTextView;
	GridView fontGrid, colorGrid, colorGrid2;
	LinearLayout colorRow;
	int textBackgroundColor;

	/**
	 * Shows a full-screen text editor dialog, then wires its buttons, grids and opacity bar. The
	 * fields set here are read later by the font and colour callbacks.
	 */
	private void openTextDialog() {
		textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.setContentView(R.layout.view_text);
		textDialog.setCancelable(true);
		textDialog.setCanceledOnTouchOutside(true);
		textDialog.show();
		RelativeLayout dialogRoot = (RelativeLayout) textDialog.findViewById(R.id.textDialogRelativeItem);
		ViewGroup.LayoutParams params = dialogRoot.getLayoutParams();
		// Half the screen height is written into the existing layout params of the dialog's root
		// view.
		params.height = AppConfig.screenHeight / 2;
		btnKeyboard = (ImageView) textDialog.findViewById(R.id.textDialogimgKB);
		btnFont = (ImageView) textDialog.findViewById(R.id.textDialogimgFONT);
		btnColor = (ImageView) textDialog.findViewById(R.id.textDialogimgColor);
		btnTexture = (ImageView) textDialog.findViewById(R.id.textDialogimgTexture);
		btnAlign = (ImageView) textDialog.findViewById(R.id.textDialogimgAlign);
		btnDone = (ImageView) textDialog.findViewById(R.id.textDialogImgDone);
		dialogTextView = (MyEditText) textDialog.findViewById(R.id.textDialogView);
		dialogTextView.setOnFocusChangeListener(new DialogTextFocusListener(this));
		dialogTextView.requestFocus();
		fontGrid = (GridView) textDialog.findViewById(R.id.textDialogGVfont);
		colorGrid = (GridView) textDialog.findViewById(R.id.textDialogGVcolor);
		colorGrid2 = (GridView) textDialog.findViewById(R.id.textDialogGVcolor2);
		colorRow = (LinearLayout) textDialog.findViewById(R.id.textDialogLinearColor);
		opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seektextopocity);
		dialogTextView.setGravity(Gravity.CENTER);
		opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
		btnDone.setOnClickListener(new TextDoneClickListener(this));
		btnTexture.setOnClickListener(new TextTextureClickListener(this));
		btnAlign.setOnClickListener(new TextAlignClickListener(this));
		btnColor.setOnClickListener(new TextColorClickListener(this));
		btnFont.setOnClickListener(new TextFontClickListener(this));
		btnKeyboard.setOnClickListener(new KeyboardClickListener(this));

		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	/**
	 * Only the first sticker set is offered. The activity is the grid's listener, so a pick
	 * arrives in onStickerSelected, which closes this dialog.
	 */
	private void openStickerDialog() {
		stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.view_decorate);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridDecoreSticker);
		stickerAdapter = new StickerGridAdapter(this, R.layout.view_album3, StickerAssets.stickers[0], this);
		stickerGrid.setAdapter(stickerAdapter);

		stickerDialog.show();
	}

	/**
	 * Does nothing until the preloaded ad has finished loading.
	 */
	private void showInterstitialAd() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	private void loadInterstitialAd() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	/**
	 * Draws the texture stretched to the collage image's size. Then every pixel where the collage
	 * image is exactly 0 is cleared, so the texture shows only inside the frame's drawn area.
	 */
	protected Bitmap createTextureMask(int textureResId) {
		Bitmap sourceBitmap = collageView.getImage();
		int width = sourceBitmap.getWidth();
		int height = sourceBitmap.getHeight();
		Rect bounds = new Rect(0, 0, width, height);
		BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(textureResId);
		Bitmap maskBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(maskBitmap);
		bitmapDrawable.setBounds(bounds);
		bitmapDrawable.draw(canvas);
		int[] sourcePixels = new int[bounds.width() * bounds.height()];
		int[] maskPixels = new int[bounds.width() * bounds.height()];
		sourceBitmap.getPixels(sourcePixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		maskBitmap.getPixels(maskPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		for (int i = 0; i < sourcePixels.length; i++) {
			if (sourcePixels[i] == 0) {
				maskPixels[i] = 0;
			}
		}

		maskBitmap.setPixels(maskPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		return maskBitmap;
	}

	/**
	 * extractAlpha with a SOLID blur of radius 15 returns an alpha mask grown past the shape's
	 * edges, along with the offset where it belongs. The mask is drawn in black and the source on
	 * top, leaving a dark rim around the shape. The result is the same size as the source, so any
	 * part of the rim beyond the edges is cut off.
	 */
	public Bitmap createShadowBitmap(Bitmap source) {
		Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		Paint maskPaint = new Paint();
		maskPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
		int[] location = new int[2];
		Bitmap maskBitmap = source.extractAlpha(maskPaint, location);
		Paint shadowPaint = new Paint();
		shadowPaint.setColor(Color.BLACK);
		canvas.drawBitmap(maskBitmap, location[0], location[1], shadowPaint);
		maskBitmap.recycle();
		canvas.drawBitmap(source, 0, 0, null);
		return result;
	}

	/**
	 * Scale is the screen size minus twice the frame margin, truncated to an int, divided by the
	 * collage image size. For example, a screen width of 1080, left margin 40 and image width 500
	 * give 1000 / 500 = 2.0, so rect.left 100 maps to 100 * 2 + 40 = 240.
	 */
	public RectF mapToCanvas(Point screenSize, RectF rect) {
		RectF result = new RectF();
		Bitmap collageImage = collageView.getImage();
		int imageHeight = collageImage.getHeight();
		int imageWidth = collageImage.getWidth();
		// The available size is cast to int before dividing, so fractional pixels are dropped.
		float scaleYVal = ((float) (int) (screenSize.y - collageView.frameBounds.top * 2.0F)) / imageHeight;
		scaleX = ((float) (int) (screenSize.x - collageView.frameBounds.left * 2.0F)) / imageWidth;

		float mappedLeft = rect.left * scaleX + collageView.frameBounds.left;
		float mappedRight = rect.right * scaleX + collageView.frameBounds.right;
		float mappedTop = rect.top * scaleYVal + collageView.frameBounds.top;
		float mappedBottom = rect.bottom * scaleYVal + collageView.frameBounds.bottom;
		// The computed factors are stored in fields because the polygon code reads them after this
		// call returns.
		scaleY = scaleYVal;

		result.set(mappedLeft, mappedTop, mappedRight, mappedBottom);
		return result;
	}

	/**
	 * Queries the MediaStore DATA column through managedQuery and returns the value from the first
	 * row.
	 */
	public String getRealPathFromUri(Uri contentUri) {
		String[] proj = new String[]{MediaStore.Images.Media.DATA};
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(columnIndex);
	}

	/**
	 * The result is handled by PaintColorPickedListener, which receives the same preferences
	 * instance.
	 */
	public void openColorPicker() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		int currentColor ;
		if (useSecondColor) {
			currentColor = prefs.getInt("color_2", 0xFFF31919);
		} else {
			currentColor = prefs.getInt("color_1", 0xFFF31919);
		}

		yuku.ambilwarna.AmbilWarnaDialog colorDialog = new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED, true,
				new PaintColorPickedListener(this, prefs)
		);
		colorDialog.show();

	}

	/**
	 * Saves the slot the user chose, closes the text and seekbar panels, and leaves drawing mode
	 * before the album opens.
	 */
	@Override
	public void onAlbumRequested(int position, int photoIndex) {
		selectedPhotoIndex = photoIndex;
		textPanel.setVisibility(View.GONE);
		seekbarPanel.setVisibility(View.GONE);
		collageView.setDrawingMode(false);
		openAlbum();
	}

	/**
	 * The selected object's toString is used as the asset path, for example "fonts/fontstar1.ttf"
	 * from fontAssets.
	 */
	@Override
	public void onFontSelected(Object fontObj) {
		String fontPath = fontObj.toString();
		Typeface typeface = Typeface.createFromAsset(getAssets(), fontPath);
		dialogTextView.setTypeface(typeface);
	}

	private StickerGridAdapter stickerAdapter;

	private GridView stickerGrid;

	/**
	 * A null item is ignored. A photo item gets a dialog that cannot be cancelled, with replace,
	 * filter, flip and cancel options, and the item and tap point are stored for a later replace.
	 * Any other item, such as a sticker or text, gets a yes/no delete dialog instead.
	 */
	@Override
	public void showStickerOptions(Object item, TouchPoint position, int action) {
		if (item != null) {
			if (item instanceof StickerItem && !((StickerItem) item).isSticker()) {
				selectedSticker = (StickerItem) item;
				touchPoint = position;
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.view_replace_filter_flip_cancel1);
				dialog.setCancelable(false);
				dialog.show();
				LinearLayout filterLayout = (LinearLayout) dialog.findViewById(R.id.linearDoubleClickFilter);
				LinearLayout replaceLayout = (LinearLayout) dialog.findViewById(R.id.linearDoubleClickReplace);
				LinearLayout cancelLayout = (LinearLayout) dialog.findViewById(R.id.linearDoubleClickCancel);
				cancelLayout.setOnClickListener(new OptionsCancelClickListener(this, dialog));
				LinearLayout flipLayout = (LinearLayout) dialog.findViewById(R.id.linearDoubleClickFlip);
				flipLayout.setOnClickListener(new FlipClickListener(this, dialog, item));
				filterLayout.setOnClickListener(new FilterClickListener(this, dialog, item));
				replaceLayout.setOnClickListener(new ReplaceClickListener(this, dialog));
			} else {
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.view_delete_yes_no);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setCanceledOnTouchOutside(false);
				Button dialogYes = (Button) dialog.findViewById(R.id.btnDeleteYes);
				Button dialogNo = (Button) dialog.findViewById(R.id.btnDeleteNo);
				dialogYes.setOnClickListener(new DeleteConfirmClickListener(this, item, dialog));
				dialogNo.setOnClickListener(new DeleteCancelClickListener(this, dialog));
				dialog.show();
			}
		}
	}

	/**
	 * Nothing happens when path is null. Otherwise the share screen starts with its own ads turned
	 * off, and this activity's interstitial is shown if it has loaded.
	 */
	void shareImage(String path) {

		Intent intent = new Intent(this, Activity_Share_Bitmap.class);
		if (path != null)
		{
			intent.putExtra("iimage", path);
			intent.putExtra("folder", getString(R.string.savedpath));
			intent.putExtra("should_show_ads", false);
			intent.putExtra("show_inter_ad", false);
			startActivity(intent);
			showInterstitialAd();
		}

	}

	/**
	 * Works like createTextureMask but fills with one solid colour. Pixels where the collage image
	 * is exactly 0 stay transparent.
	 */
	protected Bitmap createColoredMask(int color) {
		Bitmap sourceBitmap = collageView.getImage();
		int width = sourceBitmap.getWidth();
		int height = sourceBitmap.getHeight();
		Rect bounds = new Rect(0, 0, width, height);
		Bitmap maskBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(maskBitmap);
		canvas.drawColor(color);
		int[] sourcePixels = new int[bounds.width() * bounds.height()];
		int[] maskPixels = new int[bounds.width() * bounds.height()];
		sourceBitmap.getPixels(sourcePixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		maskBitmap.getPixels(maskPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		for (int i = 0; i < sourcePixels.length; i++) {
			if (sourcePixels[i] == 0) {
				maskPixels[i] = 0;
			}
		}

		maskBitmap.setPixels(maskPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		return maskBitmap;
	}

	/**
	 * The text size is 35 dp converted to pixels. With density 2.0 it is 70, so on a 1080x1920
	 * screen the placement rectangle spans left 400, top 910, right 640, bottom 960. The colour
	 * comes from color_2 and is also passed in as a hex string.
	 */
	public void addTextToCollage() {
		collageView.setDrawingMode(false);
		String text = textInput.getText().toString();

		// Empty or missing text only shows a toast, and no sticker is created.
		if (TextUtils.isEmpty(text)) {
			Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
		} else {
			int centerX = screenSize.x / 2;
			int centerY = screenSize.y / 2;

			Resources resources = getResources();
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			int textColor = prefs.getInt("color_2", 0xFFF31919);
			int textSize = (int) (35.0F * density);
			String hexColor = toHexColor(textColor);

			textSticker = new TextSticker(text, fontName, textSize, textColor, hexColor, resources, getBaseContext());
			textSticker.setSelected(true);
			textSticker.setMovable(true);
			collageView.addItem(textSticker);
			collageView.placeItem(this, new RectF(centerX - textSize * 2, centerY - 50, centerX + 100, centerY), null);
			collageView.invalidate();
		}
	}

	/**
	 * The normal path decodes the resource, enlarges it three times (scaleBitmap recycles the
	 * decoded original), and marks it as an unclipped sticker, so tapping it later offers deletion
	 * rather than photo options.
	 */
	@Override
	public void onStickerSelected(int resourceId) {
		if (useSimpleMode) {
			collageView.addStickerResource(resourceId);
		} else {
			Bitmap sourceBitmap = BitmapFactory.decodeResource(getResources(), resourceId);
			StickerItem sticker = new StickerItem(
					scaleBitmap(sourceBitmap, sourceBitmap.getWidth() * 3, sourceBitmap.getHeight() * 3),
					getResources());
			collageView.addItem(sticker);
			sticker.setClipped(false);
			sticker.setSticker(true);
			int[] dimensions = { collageView.getImage().getWidth(), collageView.getImage().getHeight() };
			collageView.placeSticker(this, true, dimensions);
			if (stickerDialog.isShowing()) {
				stickerDialog.dismiss();
			}
		}
		collageView.invalidate();
	}

	/**
	 * Choosing the current frame again does nothing. Otherwise the frame bitmap is reloaded with
	 * density scaling, the texture is rebuilt from the new collage image, and the photos are laid
	 * out again, in that order.
	 */
	@Override
	public void onFrameChanged(int newFrameIndex) {
		if (frameIndex != newFrameIndex) {
			frameIndex = newFrameIndex;
			collageView.setFrame(loadScaledBitmap(frameIndex, true), frameIndex);
			collageView.setImages(createShadowBitmap(createTextureMask(textureRes)));
			fillFramePhotos(frameIndex);
			collageView.invalidate();
		}
	}

	/**
	 * The colour value parsed from "#123123" acts as a marker that opens the custom colour picker.
	 * Any other value is applied straight to the dialog text.
	 */
	@Override
	public void onTextColorSelected(int colorId) {
		if (Color.parseColor("#123123") == colorId) {
			yuku.ambilwarna.AmbilWarnaDialog colorDialog = new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED,
					true, new TextColorPickedListener(this));
			colorDialog.show();
		} else {
			dialogTextView.setTextColor(colorId);
		}
	}

	/**
	 * "#f2f1f0" opens the custom picker, "#123123" clears the background to transparent, and any
	 * other colour is applied and remembered. In all three cases the opacity bar is reset to 255.
	 */
	@Override
	public void onTextBackgroundSelected(int colorId) {
		if (Color.parseColor("#f2f1f0") == colorId) {
			yuku.ambilwarna.AmbilWarnaDialog colorDialog = new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED,
					true, new TextBackgroundPickedListener(this));
			colorDialog.show();
		} else if (Color.parseColor("#123123") == colorId) {
			textBackgroundColor = Color.TRANSPARENT;
			dialogTextView.setBackgroundColor(Color.TRANSPARENT);
		} else {
			textBackgroundColor = colorId;
			dialogTextView.setBackgroundColor(colorId);
		}
		opacitySeekBar.setProgress(255);
	}

	ColorGridAdapter colorAdapter;
	SwatchAdapter swatchAdapter;
	FontGridAdapter fontAdapter;
	/**
	 * Asset paths handed to onFontSelected through the font grid. Three of the thirteen use an
	 * upper-case extension.
	 */
	String[] fontAssets = { "fonts/fontstar1.ttf", "fonts/fontstar2.ttf", "fonts/fontstar3.TTF",
			"fonts/fontstar4.ttf", "fonts/fontstar5.ttf", "fonts/fontstar6.ttf", "fonts/fontstar7.ttf",
			"fonts/fontstar8.ttf", "fonts/fontstar9.TTF", "fonts/fontstar10.ttf", "fonts/fontstar11.ttf",
			"fonts/fontstar12.ttf", "fonts/fontstar13.ttf" };

	/**
	 * Request 9072 is checked on its own before the switch. In the switch, 100 loads the picked
	 * album path and 101 saves to the returned path. Exceptions from the 101 branch, including a
	 * null intent, are caught and printed.
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		if (requestCode == 9072 && resultCode == RESULT_OK && data != null) {
			imageUri = data.getData();
			try {
				String path = UriPathResolver.getPath(getApplicationContext(), imageUri);
				if (path != null) {
					loadPhotoAsync(path);
				}
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 100:
				if (resultCode == RESULT_OK && data != null && data.getStringExtra("path") != null) {
					new AlbumPickTask(this).execute(new String[] { data.getStringExtra("path") });
				}
				break;
			case 101:
				try {
					Bundle extras = data.getExtras();
					String filePath = extras.getString("savepath");
					if (filePath != null) {
						// The save work runs in SaveCollageTask with the returned file path.
						new SaveCollageTask(this, filePath).execute(new String[] { filePath });
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 200:
				boolean recreate = true;
				if (data != null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						recreate = extras.getBoolean("bitmapchanged");
					}
				}
				break;
			default:
				break;
			}
		}
	}

	public void onClickBack(View view) {
		closePanels();
	}

	/**
	 * Back closes one open panel at a time before it can leave the screen.
	 */
	@Override
	public void onBackPressed() {
		closePanels();
	}

	/**
	 * Dispatches on the clicked view's id. Each toolbar button toggles its own panel and hides the
	 * others. Drawing mode is switched on only for the drawing tools: draw, undo, redo, brush size
	 * and brush colour.
	 */
	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.imgClickDraw) {
			if (seekbarPanel.isShown()) {
				collageView.setDrawingMode(false);
				seekbarPanel.setVisibility(View.GONE);
			} else {
				collageView.setDrawingMode(true);
				textPanel.setVisibility(View.GONE);
				colorPanel.setVisibility(View.GONE);
				dummyPanel.setVisibility(View.GONE);
				texturePanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				seekbarPanel.setVisibility(View.VISIBLE);
				// The slide-in animation starts only after the panel is made visible.
				seekbarPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_bottom_to_top));
			}
		}

		else if (v.getId() == R.id.imgClickSticker) {
			collageView.setDrawingMode(false);
			// The sticker button checks dummyPanel but shows the sticker dialog rather than that
			// panel.
			if (dummyPanel.getVisibility() == View.VISIBLE) {
				dummyPanel.setVisibility(View.GONE);
			} else {
				textPanel.setVisibility(View.GONE);
				texturePanel.setVisibility(View.GONE);
				colorPanel.setVisibility(View.GONE);
				seekbarPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				openStickerDialog();
			}
		}

		else if (v.getId() == R.id.imgDone) {
			dummyPanel.setVisibility(View.GONE);
		} else if (v.getId() == R.id.imgClickFrame) {
			collageView.setDrawingMode(false);
			if (stylePanel.getVisibility() == View.VISIBLE) {
				stylePanel.setVisibility(View.GONE);
			} else {
				textPanel.setVisibility(View.GONE);
				texturePanel.setVisibility(View.GONE);
				colorPanel.setVisibility(View.GONE);
				seekbarPanel.setVisibility(View.GONE);
				dummyPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.VISIBLE);
				stylePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_bottom_to_top));
			}
		}

		else if (v.getId() == R.id.imgClickTexture) {
			collageView.setDrawingMode(false);
			if (colorPanel.getVisibility() == View.VISIBLE) {
				colorPanel.setVisibility(View.GONE);
			} else {
				colorPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_bottom_to_top));
				textPanel.setVisibility(View.GONE);
				dummyPanel.setVisibility(View.GONE);
				texturePanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				colorPanel.setVisibility(View.VISIBLE);
				seekbarPanel.setVisibility(View.GONE);
			}
		} else if (v.getId() == R.id.imgColor1) {
			colorPanel.setVisibility(View.GONE);
		}

		else if (v.getId() == R.id.imgClickText1) {
			collageView.setDrawingMode(false);
			if (textPanel.getVisibility() == View.VISIBLE) {
				textPanel.setVisibility(View.GONE);
			} else {
				texturePanel.setVisibility(View.GONE);
				colorPanel.setVisibility(View.GONE);
				dummyPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				seekbarPanel.setVisibility(View.GONE);
				openTextDialog();
			}
		}

		else if (v.getId() == R.id.dummy8) {
			// Undo and redo switch drawing mode on before acting on the drawn strokes.
			collageView.setDrawingMode(true);
			collageView.undo();
		} else if (v.getId() == R.id.dummy10) {
			collageView.setDrawingMode(true);
			collageView.redo();
		} else if (v.getId() == R.id.dummy12) {
			collageView.setDrawingMode(false);
			if (seekbarPanel.isShown()) {
				seekbarPanel.setVisibility(View.GONE);
			}
		} else if (v.getId() == R.id.dummy4) {
			collageView.setDrawingMode(true);
			if (sizeSeekBar.isShown()) {
				// INVISIBLE keeps the seekbar's space in the layout while hiding it.
				sizeSeekBar.setVisibility(View.INVISIBLE);
			} else
				sizeSeekBar.setVisibility(View.VISIBLE);
		}

		else if (v.getId() == R.id.dummy6) {
			collageView.setDrawingMode(true);
			useSecondColor = false;
			openColorPicker();
		} else if (v.getId() == R.id.imgEditText1) {
			// After the text is added, the text panel slides away and the texture panel is shown.
			addTextToCollage();
			textPanel.setVisibility(View.INVISIBLE);
			textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_top_to_bottom));
			texturePanel.setVisibility(View.VISIBLE);
		} else if (v.getId() == R.id.txtEditText) {
			collageView.setDrawingMode(false);
			useSecondColor = true;
			openColorPicker();
		} else if (v.getId() == R.id.imgTextureDone) {
			texturePanel.setVisibility(View.GONE);
		} else if (v.getId() == R.id.imgClickText) {

		}

		else if (v.getId() == R.id.imgClickSave) {
			try {
				// Saving starts only once every slot has a photo. Any exception thrown here is
				// silently ignored.
				if (nextPhotoSlot > collageView.getSlotCount()) {
					new ShareCollageTask(this).execute(new Void[0]);
				} else {
					Toast.makeText(this, "Please Add All photo and than Save Collage !!!", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
			}
		}

	}

	/**
	 * The banner is paused before the activity pauses and resumed before super.onResume returns.
	 */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
	}

	/**
	 * Deletes the temp folder under the external storage dcim path, then destroys the banner.
	 * Errors are ignored so that super.onDestroy always runs.
	 */
	@Override
	protected void onDestroy() {
		try {
			TempFileCleaner.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");
			if (adView != null) {
				adView.destroy();
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}

}
