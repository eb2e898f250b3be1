/*
 * Robolectric tests of the bio screen. The first walks from the manga list to Naruto's characters
 * and then to the first character's bio, checking its title, text, image and both menu items. The
 * second starts the screen directly with an image id that has no drawable.
 */
package project.manga.mangapedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CharacterBioActivityTest {

	/**
	 * A NullPointerException or ClassCastException here means the id isn't a TextView on that
	 * screen.
	 */
	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheTitleBioAndImageAndItsMenu() throws Exception {
		// Row 1 of the manga list (Dragon Ball, Naruto, One Piece) is Naruto, and row 0 of its
		// characters is Naruto Uzumaki, whose bio the next line opens.
		CharacterListActivity characters = Screens.open(
				Screens.tap(Robolectric.setupActivity(MangaListActivity.class), 1));
		CharacterBioActivity screen = Screens.open(Screens.tap(characters, 0));

		assertEquals("Naruto", text(screen, R.id.manga_title));
		assertTrue(text(screen, R.id.textBio).startsWith("Naruto Uzumaki is a ninja"));
		ImageView image = (ImageView) screen.findViewById(R.id.imagecharacter);
		// Proves that the image id the list sent, naruto_uzumaki, was turned into that drawable
		// resource.
		assertEquals(R.drawable.naruto_uzumaki, shadowOf(image.getDrawable()).getCreatedFromResId());

		// Menu.FIRST starts the manga list as home, while Menu.FIRST + 1 starts no activity and
		// opens the search dialog instead.
		Intent home = Screens.pick(screen, Menu.FIRST);
		assertEquals(MangaListActivity.class.getName(), home.getComponent().getClassName());
		Screens.pick(screen, Menu.FIRST + 1);
		assertTrue(Screens.searchDialogOpened(screen));
	}

	@Test
	public void anImageIdWithNoDrawableShowsNoImage() {
		// Built by hand so the extras can carry an image id with no matching drawable; the three
		// keys are the ones the list screens send.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CharacterBioActivity.class)
				.putExtra("key_bio", "<b>Nobody</b>")
				.putExtra("key_image", "no_such_image")
				.putExtra("mangaTitle", "Naruto");
		CharacterBioActivity screen = Robolectric.buildActivity(CharacterBioActivity.class, intent).setup().get();
		assertNull(((ImageView) screen.findViewById(R.id.imagecharacter)).getDrawable());
	}

}
