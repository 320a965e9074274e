/*
 * Runs the editor's screens end to end under Robolectric with native graphics, and checks results
 * as pixels of captureCollage or of saved files. setUp points external storage at a temp folder,
 * runs AsyncTask work inline and registers MediaProvider under the media authority. Tests fill the
 * static media map with PNGs from png, start the editor through intent or editor, and drive it
 * with touch, tap and click. Slots are located by scaling FrameLayoutSet1 centre points into
 * frameBounds. Every step is followed by idle, so work posted to the main looper has run before
 * the checks.
 */
package com.libs.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baby.photo.shape.collage.maker.baby.photo.mixer.baby.photo.editor.Activity_Share_Bitmap;
import com.baby.photo.shape.collage.maker.baby.photo.mixer.baby.photo.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/** The editor's jobs, done through the app's own screens under Robolectric as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditorTest {
	/** The add icon's green, off its white plus. */
	private static final int ADD_ICON = 0xFF43A047, RED = 0xFFFF0000, BLUE = 0xFF0000FF;
	/**
	 * Created once and kept static, because StoragePaths fixes its folders when it first loads, so
	 * later tests must see the same storage directory.
	 */
	private static Path storage;
	/** The device's media store: image id to file path. */
	static final Map<Long, String> media = new LinkedHashMap<Long, String>();

	/**
	 * Answers queries with one DATA column. The collection URI gets every image in insertion
	 * order, and an item URI gets the row whose id equals its last segment; for example,
	 * .../media/7 gives media.get(7L).
	 */
	public static class MediaProvider extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			for (Map.Entry<Long, String> image : media.entrySet()) {
				if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) || uri.getLastPathSegment().equals("" + image.getKey())) {
					cursor.addRow(new Object[] { image.getValue() });
				}
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {
			// Returning true lets the provider count as loaded.
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void setUp() throws Exception {
		if (storage == null) {
			storage = Files.createTempDirectory("sdcard");
		}
		ShadowEnvironment.setExternalStorageDirectory(storage);
		// AsyncTask background work runs at once on the calling thread; results still arrive
		// through the main looper, which is why the tests call idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Each test starts with an empty media store.
		media.clear();
		// MediaStore URIs use the media authority, so the editor's image queries reach
		// MediaProvider.
		Robolectric.setupContentProvider(MediaProvider.class, "media");
	}

	// --- The start: launcher -> editor on the chosen category

	@Test
	public void launcherOpensEditorOnChosenCategoryWithAnAddIconPerSlot() {
		// View id 3 of the launcher starts the editor; the intent it started is then used to build
		// the editor activity.
		Activity start = Robolectric.buildActivity(Activity_Start.class).setup().get();
		start.findViewById(3).performClick();
		Activity_Main1 editor = Robolectric.buildActivity(Activity_Main1.class, shadowOf(start).getNextStartedActivity()).setup().get();
		idle();
		// The chosen frame has four slots, and each still shows the add icon.
		assertEquals(4, editor.collageView.getSlotCount());
		for (int slot = 1; slot <= 4; slot++) {
			// 10 px right of and below the slot centre lands on the icon's green rather than its
			// white plus.
			assertEquals(ADD_ICON, pixel(editor, move(slot(editor, slot), 10, 10)));
		}
		assertNotEquals(0xFFECEFF1, pixel(editor, frameBorder(editor)));

		// Category 0 hides the lin1234 row and draws a different border colour.
		Activity_Main1 plain = editor(0);
		assertEquals(View.GONE, plain.findViewById(R.id.lin1234).getVisibility());
		assertEquals(0xFFFFF3C4, pixel(plain, frameBorder(plain)));
	}

	// --- Photos into the slots

	@Test
	public void albumPhotoLandsClippedInTheTappedSlot() throws Exception {
		// One 150x100 red image in the store, which the album's first grid item will pick.
		media.put(1L, png("wide", RED, RED, RED));
		Activity_Main1 editor = editor(1);
		// Tapping an empty slot starts Activity_Album for a result; its reply is then handed back
		// with receiveResult, as the system would.
		tap(editor, slot(editor, 2));
		Intent albumIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
		Activity album = Robolectric.buildActivity(Activity_Album.class, albumIntent).setup().get();
		((GridView) content(album)).performItemClick(null, 0, 0);
		shadowOf(editor).receiveResult(albumIntent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
		idle();
		assertEquals(RED, pixel(editor, slot(editor, 2)));
		// Slot 1 is untouched, and a point 30 px right of its centre is not red, so the photo
		// stayed clipped inside slot 2.
		assertEquals(ADD_ICON, pixel(editor, move(slot(editor, 1), 10, 10)));
		assertNotEquals(RED, pixel(editor, move(slot(editor, 1), 30, 0)));

		// pick skips the album and replies with a path extra; filling slot 1 leaves slot 2 as it
		// was.
		pick(editor, 1, png("blue", BLUE));
		assertEquals(BLUE, pixel(editor, slot(editor, 1)));
		assertEquals(RED, pixel(editor, slot(editor, 2)));
	}

	@Test
	public void photoIdListFillsTheSlotsInOrder() throws Exception {
		// Ids 7 and 9 in photo_id_list go to slots 1 and 2, in list order.
		media.put(7L, png("red", RED));
		media.put(9L, png("blue", BLUE));
		Activity_Main1 editor = editor(1, 7, 9);
		assertEquals(RED, pixel(editor, slot(editor, 1)));
		assertEquals(BLUE, pixel(editor, slot(editor, 2)));
	}

	// --- Photo options and changing the frame

	@Test
	public void photoOptionsFlipFilterReplaceAndCancel() throws Exception {
		// halves is 100x100, red on the left half and blue on the right, so 20 px left of the slot
		// centre shows red until the photo is flipped.
		media.put(1L, png("halves", RED, BLUE));
		media.put(2L, png("blue", BLUE));
		Activity_Main1 editor = editor(1, 1, 2);
		PointF left = move(slot(editor, 1), -20, 0);
		assertEquals(RED, pixel(editor, left));
		// Flip mirrors only the tapped photo; slot 2 keeps its own blue.
		photoOption(editor, R.id.linearDoubleClickFlip);
		assertEquals(BLUE, pixel(editor, left));
		assertEquals(BLUE, pixel(editor, slot(editor, 2)));

		// Filter turns the photo grey; replacing it with a red file still comes out grey, because
		// the filter stays with the slot.
		photoOption(editor, R.id.linearDoubleClickFilter);
		assertGrey(pixel(editor, left));
		photoOption(editor, R.id.linearDoubleClickReplace);
		Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, picker.getAction());
		shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(png("red", RED)))));
		idle();
		int replaced = pixel(editor, slot(editor, 1));
		assertGrey(replaced);
		// The same colour on both sides of the centre shows that the whole new image replaced the
		// halves.
		assertEquals(replaced, pixel(editor, move(slot(editor, 1), 20, 0)));

		// Cancel changes nothing and closes the options dialog.
		photoOption(editor, R.id.linearDoubleClickCancel);
		assertEquals(replaced, pixel(editor, slot(editor, 1)));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void changingTheFrameRelaysThePhotosIntoItsSlots() throws Exception {
		media.put(1L, png("red", RED));
		media.put(2L, png("blue", BLUE));
		Activity_Main1 editor = editor(1, 1, 2);
		// The frame button opens the style panel, and its second thumbnail selects FRAMES[1][1].
		click(editor, R.id.imgClickFrame);
		assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutIncludeStyle).getVisibility());
		((LinearLayout) editor.findViewById(R.id.linear2)).getChildAt(1).performClick();
		assertEquals(LinearLayoutBinder.FRAMES[1][1], editor.frameIndex);
		// The photos move into the new frame's slots in their old order.
		assertEquals(RED, pixel(editor, slot(editor, 1)));
		assertEquals(BLUE, pixel(editor, slot(editor, 2)));
	}

	// --- Stickers, text and deleting them

	@Test
	public void stickersAreAddedDraggedAndDeletedOrKept() {
		Activity_Main1 editor = editor(0);
		// The frame centre, where new stickers are placed.
		PointF middle = new PointF(editor.collageView.frameBounds.exactCenterX(), editor.collageView.frameBounds.exactCenterY());
		addSticker(editor, 0);
		addSticker(editor, 1);
		// Sticker 1 was added last and is drawn on top, so the centre shows its colour.
		assertEquals(0xFF1E88E5, pixel(editor, middle));
		PointF above = move(middle, 0, -100);
		// Dragging from the centre moves only the top sticker 100 px up, uncovering sticker 0
		// beneath it.
		touch(editor, middle, above);
		assertEquals(0xFFE53935, pixel(editor, middle));
		assertEquals(0xFF1E88E5, pixel(editor, above));

		// A tap on a sticker asks whether to delete it: Yes removes the moved sticker, and No
		// keeps the other.
		tap(editor, above);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnDeleteYes).performClick();
		assertNotEquals(0xFF1E88E5, pixel(editor, above));
		tap(editor, middle);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnDeleteNo).performClick();
		assertEquals(0xFFE53935, pixel(editor, middle));
	}

	@Test
	public void textDialogAddsTheTextAsItLooksOrAsksForText() {
		Activity_Main1 editor = editor(0);
		// Opens the text dialog; colour item 0 opens the picker, which starts at red, and OK
		// applies that red to the text.
		click(editor, R.id.imgClickText1);
		editor.btnColor.performClick();
		editor.colorAdapter.getView(0, null, editor.colorGrid).performClick();
		okColourPicker();
		assertEquals(RED, editor.dialogTextView.getCurrentTextColor());
		// The background button shows colorRow, and swatch 7 is #2196F3.
		editor.btnTexture.performClick();
		assertEquals(View.VISIBLE, editor.colorRow.getVisibility());
		editor.swatchAdapter.getView(7, null, editor.colorGrid2).performClick();
		editor.dialogTextView.setText("Hi");
		// idle lets work posted by the text change run before Done is pressed.
		idle();
		int items = editor.collageView.getPhoto().size();
		// Done adds exactly one item and closes the dialog.
		editor.btnDone.performClick();
		assertEquals(items + 1, editor.collageView.getPhoto().size());
		assertFalse(editor.textDialog.isShowing());
		// The text sticker carries the swatch background, read at x 20 at the frame's mid height.
		assertEquals(0xFF2196F3, pixel(editor, new PointF(20, editor.collageView.frameBounds.exactCenterY())));

		// Reopening the dialog with empty text: Done only shows the toast and adds nothing.
		click(editor, R.id.imgClickText1);
		editor.btnDone.performClick();
		assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
		assertEquals(items + 1, editor.collageView.getPhoto().size());
	}

	@Test
	public void addTextToCollageAddsTheFieldsTextInTheSavedColour() {
		Activity_Main1 editor = editor(0);
		// color_2 is saved as blue before the field is filled.
		PreferenceManager.getDefaultSharedPreferences(editor).edit().putInt("color_2", BLUE).apply();
		// With the field still empty, only the toast appears and the collage stays empty.
		editor.addTextToCollage();
		assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
		assertEquals(0, editor.collageView.getPhoto().size());
		((android.widget.EditText) editor.findViewById(R.id.myEditText1)).setText("Hi");
		// imgEditText1 adds the field's text as a TextSticker in the saved colour.
		click(editor, R.id.imgEditText1);
		StickerItem text = editor.collageView.getPhoto().get(0);
		assertTrue(text instanceof TextSticker);
		// The sample point, a quarter of the way across at half height, lies on a glyph; OR-ing in
		// full alpha makes the check ignore anti-aliased transparency.
		assertEquals(BLUE, text.bitmap.getPixel(text.bitmap.getWidth() / 4, text.bitmap.getHeight() / 2) | 0xFF000000);
	}

	// --- Drawing and the frame texture

	@Test
	public void drawingLeavesStrokesThatUndoAndRedo() {
		Activity_Main1 editor = editor(0);
		// Before draw mode is on, a drag leaves no stroke in the default 0xFFF31919.
		touch(editor, new PointF(60, 150), new PointF(260, 150));
		assertNotEquals(0xFFF31919, pixel(editor, new PointF(160, 150)));
		// After imgClickDraw, the same drag draws in that colour.
		click(editor, R.id.imgClickDraw);
		touch(editor, new PointF(60, 150), new PointF(260, 150));
		assertEquals(0xFFF31919, pixel(editor, new PointF(160, 150)));
		((android.widget.SeekBar) editor.findViewById(R.id.dummy2)).setProgress(30);
		click(editor, R.id.dummy6);
		okColourPicker();
		// y 212 is 12 px below the next stroke at y 200, so only the wider brush covers it.
		PointF edge = new PointF(160, 212);
		touch(editor, new PointF(60, 200), new PointF(260, 200));
		assertEquals(RED, pixel(editor, edge));
		// dummy8 removes the last stroke, dummy10 brings it back, and dummy12 closes the drawing
		// panel.
		click(editor, R.id.dummy8);
		assertNotEquals(RED, pixel(editor, edge));
		click(editor, R.id.dummy10);
		assertEquals(RED, pixel(editor, edge));
		click(editor, R.id.dummy12);
		assertEquals(View.GONE, editor.findViewById(R.id.layoutIncludeSeekbar).getVisibility());
	}

	@Test
	public void texturesAndPlainColourGoOnTheFrameOnly() {
		Activity_Main1 editor = editor(1);
		// Texture strip child 1 colours the frame border 0xFF00897B.
		click(editor, R.id.imgClickTexture);
		LinearLayout strip = (LinearLayout) editor.findViewById(R.id.linearColor1);
		strip.getChildAt(1).performClick();
		assertEquals(0xFF00897B, pixel(editor, frameBorder(editor)));
		// 60 px below slot 1's centre is inside the slot opening, which the texture does not
		// reach.
		PointF hole = move(slot(editor, 1), 0, 60);
		assertNotEquals(0xFF00897B, pixel(editor, hole));
		// Child 3 opens the colour picker; OK gives a plain red frame and again leaves the opening
		// alone.
		strip.getChildAt(3).performClick();
		okColourPicker();
		assertEquals(RED, pixel(editor, frameBorder(editor)));
		assertNotEquals(RED, pixel(editor, hole));
	}

	// --- Save and share; Back; leaving

	@Test
	public void saveWritesTheCollageAndOpensTheShareScreen() throws Exception {
		// Category 1 with empty slots refuses to save: it shows the toast and starts nothing.
		Activity_Main1 empty = editor(1);
		click(empty, R.id.imgClickSave);
		assertEquals("Please Add All photo and than Save Collage !!!", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(empty).getNextStartedActivity());

		media.put(1L, png("red", RED));
		// Category 0 with its one photo saves at once, and idle runs the save task to its end.
		Activity_Main1 editor = editor(0, 1);
		click(editor, R.id.imgClickSave);
		idle();
		assertTrue(editor.isSaved);
		assertTrue(editor.savedPath.startsWith(StoragePaths.saveFolder));
		// The saved PNG uses the on-screen coordinates, so slot 1's centre is red there too.
		Bitmap saved = BitmapFactory.decodeFile(editor.savedPath);
		PointF middle = slot(editor, 1);
		assertEquals(RED, saved.getPixel((int) middle.x, (int) middle.y));
		// The share screen receives the saved path in the iimage extra.
		Intent shareScreen = shadowOf(editor).getNextStartedActivity();
		assertEquals(editor.savedPath, shareScreen.getStringExtra("iimage"));

		Activity share = Robolectric.buildActivity(Activity_Share_Bitmap.class, shareScreen).setup().get();
		ViewGroup layout = (ViewGroup) content(share);
		// Its second child starts a chooser wrapping an ACTION_SEND, with the file URI as the
		// stream.
		layout.getChildAt(1).performClick();
		Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(new File(editor.savedPath)), send.getParcelableExtra(Intent.EXTRA_STREAM));

		String chosen = new File(storage.toFile(), "chosen.png").getPath();
		// Request code 101 with a savepath extra saves the collage again at exactly that path.
		editor.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("savepath", chosen));
		idle();
		assertTrue(new File(chosen).isFile());
	}

	@Test
	public void backClosesOnePanelAtATimeThenLeavesAndDeletesTheTempFolder() {
		// The controller is kept so the activity can be destroyed at the end.
		ActivityController<Activity_Main1> controller = Robolectric.buildActivity(Activity_Main1.class, intent(0)).setup();
		Activity_Main1 editor = controller.get();
		click(editor, R.id.imgClickDraw);
		// The first Back only closes the open drawing panel.
		editor.onBackPressed();
		assertEquals(View.GONE, editor.findViewById(R.id.layoutIncludeSeekbar).getVisibility());
		assertFalse(editor.isFinishing());
		// The second Back finishes the activity; the temp folder stays until destroy deletes it,
		// while the save folder remains.
		editor.onBackPressed();
		assertTrue(editor.isFinishing());
		assertTrue(new File(StoragePaths.tempFolder).isDirectory());
		controller.destroy();
		assertFalse(new File(StoragePaths.tempFolder).exists());
		assertTrue(new File(StoragePaths.saveFolder).isDirectory());
	}

	// --- helpers

	static Intent intent(int category, long... photoIds) {
		// The editor reads these statics, so they are set before the activity is built.
		AppConfig.frameCategory = category;
		AppConfig.screenHeight = 470;
		// Each launch uses the first frame of the category, and the photo ids go in as a long
		// array.
		return new Intent().putExtra("type", category).putExtra("frame", LinearLayoutBinder.FRAMES[category][0])
				.putExtra("photo_id_list", photoIds);
	}

	static Activity_Main1 editor(int category, long... photoIds) {
		// Built through setup and then idled, so work the editor posted while starting has run.
		Activity_Main1 editor = Robolectric.buildActivity(Activity_Main1.class, intent(category, photoIds)).setup().get();
		idle();
		return editor;
	}

	static void idle() {
		// Runs everything queued on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static View content(Activity activity) {
		// The first child of the content view is the activity's own root layout.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** A picture file in vertical stripes of the given colours. */
	static String png(String name, int... stripes) throws Exception {
		// 50 px per stripe and 100 px high, so two stripes give a 100x100 image.
		Bitmap bitmap = Bitmap.createBitmap(50 * stripes.length, 100, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		for (int i = 0; i < stripes.length; i++) {
			paint.setColor(stripes[i]);
			new Canvas(bitmap).drawRect(50 * i, 0, 50 * i + 50, 100, paint);
		}
		// Written under the temp storage folder, so every path points inside it.
		File file = new File(storage.toFile(), name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	static PointF slot(Activity_Main1 editor, int slot) {
		// Centre points are in FrameLayoutSet1.FRAME_SIZE units and are scaled into frameBounds:
		// with a frame left of 10, a width of 300 and a centre x of half FRAME_SIZE, the result x
		// is 160.
		float[] center = new FrameLayoutSet1().getCenterPoints(editor.frameIndex)[slot - 1];
		Rect frame = editor.collageView.frameBounds;
		return new PointF(frame.left + center[0] * frame.width() / FrameLayoutSet1.FRAME_SIZE,
				frame.top + center[1] * frame.height() / FrameLayoutSet1.FRAME_SIZE);
	}

	static PointF frameBorder(Activity_Main1 editor) {
		// 5 px inside the frame's top-left corner, on the border.
		return new PointF(editor.collageView.frameBounds.left + 5, editor.collageView.frameBounds.top + 5);
	}

	static PointF move(PointF point, float dx, float dy) {
		return new PointF(point.x + dx, point.y + dy);
	}

	static int pixel(Activity_Main1 editor, PointF point) {
		// A fresh capture on each call, so it shows the state after the last step.
		return editor.captureCollage().getPixel((int) point.x, (int) point.y);
	}

	static void assertGrey(int color) {
		// Grey when red is within 2 of green and green is within 2 of blue; on failure the hex
		// text names the colour.
		assertTrue(Integer.toHexString(color), Math.abs(Color.red(color) - Color.green(color)) < 3
				&& Math.abs(Color.green(color) - Color.blue(color)) < 3);
	}

	static void touch(Activity_Main1 editor, PointF from, PointF to) {
		// Down, move and up, 10 ms apart; idle then applies whatever the touch posted.
		editor.collageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
		editor.collageView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, to.x, to.y, 0));
		editor.collageView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, to.x, to.y, 0));
		idle();
	}

	static void tap(Activity_Main1 editor, PointF point) {
		// A tap is a touch that does not move.
		touch(editor, point, point);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** Taps the photo in slot 1 and chooses an option of its dialog. */
	static void photoOption(Activity_Main1 editor, int option) {
		// The tap opens the options dialog, which is then the latest dialog.
		tap(editor, slot(editor, 1));
		Dialog options = ShadowDialog.getLatestDialog();
		options.findViewById(option).performClick();
		idle();
	}

	static void pick(Activity_Main1 editor, int slot, String path) {
		tap(editor, slot(editor, slot));
		Intent album = shadowOf(editor).getNextStartedActivityForResult().intent;
		// Replies as the album would, with the file path in a path extra.
		shadowOf(editor).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("path", path));
		idle();
	}

	static void addSticker(Activity_Main1 editor, int index) {
		// Opens the sticker dialog and clicks the cell view made by the grid's adapter, which adds
		// that sticker.
		click(editor, R.id.imgClickSticker);
		GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridDecoreSticker);
		grid.getAdapter().getView(index, null, grid).performClick();
		idle();
	}

	/** OK in the colour picker, which opens at red. */
	static void okColourPicker() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}
}
