/*
 * Tests chain screens with these helpers: tap and pick trigger a row or menu item and return the
 * intent Robolectric recorded, and open starts that intent's activity. rows reads each adapter
 * item's text. searchDialogOpened inspects Android's private fields, because the dialog isn't an
 * activity and leaves no started intent.
 */
package project.manga.mangapedia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.app.SearchManager;
import android.content.Intent;
import android.widget.ListAdapter;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens screens from the intents that the app builds, taps them and reads what they show.
 */
final class Screens {

	/** Starts the activity that the intent names, as the platform would. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) throws Exception {
		// The class comes from the intent's component name, so the intent must name its target
		// explicitly, and asSubclass throws if that class isn't an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return (T) Robolectric.buildActivity(type, intent).setup().get();
	}

	static List<String> rows(ListActivity screen) {
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = screen.getListAdapter();
		// A screen with no adapter gives an empty list instead of failing; each row is its item's
		// toString, which is the name for Character and the title for Manga.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			rows.add(adapter.getItem(i).toString());
		}
		return rows;
	}

	/** Taps a row and returns the intent that the tap started. */
	static Intent tap(ListActivity screen, int position) {
		shadowOf(screen.getListView()).performItemClick(position);
		// getNextStartedActivity removes the intent it returns, so each call sees only what was
		// started since the last one, and it returns null if nothing was started.
		return shadowOf(screen).getNextStartedActivity();
	}

	/** Picks a menu item and returns the intent that it started, if any. */
	static Intent pick(Activity screen, int itemId) {
		shadowOf(screen).clickMenuItem(itemId);
		return shadowOf(screen).getNextStartedActivity();
	}

	/** Whether the screen asked the platform's SearchManager for its search dialog. */
	static boolean searchDialogOpened(Activity screen) throws Exception {
		// A manager that was never created is read as no dialog; otherwise the answer is whether
		// the manager holds a dialog.
		Field manager = Activity.class.getDeclaredField("mSearchManager");
		manager.setAccessible(true);
		Object searchManager = manager.get(screen);
		if (searchManager == null) {
			return false;
		}
		Field dialog = SearchManager.class.getDeclaredField("mSearchDialog");
		dialog.setAccessible(true);
		return dialog.get(searchManager) != null;
	}

	private Screens() {
	}

}
