/*
 * Lists the characters of one manga, sorted by name, and opens a character's bio when one is
 * tapped. onCreate opens both table accessors before fillData queries them, and onDestroy closes
 * them, so the click handler and the Info action rely on the database staying open while the
 * activity lives. The manga id and title come from extras set by MangaListActivity. A tap looks up
 * the character's manga to pass its title to CharacterBioActivity, and Info loads the manga's
 * description for MangaInfoActivity.
 */
package project.manga.mangapedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.List;

public class CharacterListActivity extends SherlockListActivity {

	private long mangaId;
	private CharacterTableDataAccess characterTableDAO;
	private MangaTableDataAccess mangaDAO;

	private final static int 
	MENU_SEARCH = Menu.FIRST ,
	MENU_INFO = Menu.FIRST + 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		characterTableDAO = new CharacterTableDataAccess(this);
		mangaDAO = new MangaTableDataAccess(this);

		characterTableDAO.OpenDatabase();
		mangaDAO.OpenDatabase();

		Intent i = getIntent();

		// If the extra is missing, mangaId is 0 and the list shows only characters whose manga_id
		// is 0.
		mangaId = i.getLongExtra("key_manga",0);
		String mangaTitle = i.getStringExtra("manga_title");

		// The character_list string resource is formatted with the manga title as its argument.
		getSupportActionBar().setTitle(getString(R.string.character_list, mangaTitle));

		fillData(mangaId);


		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Intent i = new Intent(getApplicationContext(), 
						CharacterBioActivity.class);

				// The adapter wraps the list from fillData, so the item at the tapped position is
				// that Character.
				Character character = (Character) getListAdapter().getItem(position);
				String bio = character.getBio();
				String image = character.getImageId();

				// The title sent on comes from the manga row named by the character's own
				// manga_id, not from this screen's title extra.
				Manga m = mangaDAO.RetrieveManga(character.getMangaId());

				i.putExtra("key_bio", bio);
				i.putExtra("key_image", image);
				i.putExtra("mangaTitle", m.getTitle());
				startActivity(i);
			}

		});



	}

	@Override
	protected void onDestroy() {
		// Closes the helpers opened in onCreate; no query may run after this.
		characterTableDAO.CloseDatabase();
		mangaDAO.CloseDatabase();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		menu.add(Menu.NONE, MENU_SEARCH, Menu.NONE, "Search")
		.setIcon(R.drawable.ic_action_search)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT | 
						MenuItem.SHOW_AS_ACTION_IF_ROOM);
		
		menu.add(Menu.NONE, MENU_INFO, Menu.NONE, "Info")
		.setIcon(R.drawable.ic_action_info)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT | 
						MenuItem.SHOW_AS_ACTION_IF_ROOM);
		
		return true;
	}	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch(item.getItemId()){
		case MENU_SEARCH: {
			
			onSearchRequested();
					
			break;
			}
		case MENU_INFO: {
			Intent i = new Intent(
					getApplicationContext(), 
					MangaInfoActivity.class);
			
			// Two separate queries on the same id give the description and the title for
			// MangaInfoActivity's two extras.
			String mangaInfo = this.mangaDAO.retrieveMangaInfo(mangaId);
			String mangaTitle = this.mangaDAO.GetMangaTitle(mangaId);
			
			i.putExtra("manga_info", mangaInfo);
			i.putExtra("manga_title", mangaTitle);

			startActivity(i);
			
			break;
			}
		}
		
		return true;
	}
	

	public void fillData(long mangaId ) {

		// The list arrives ordered by name; ArrayAdapter shows each row as the text of the item's
		// toString().
		List<Character> characterList = characterTableDAO.retrieveAllMangaCharacter(mangaId);
		
		ArrayAdapter<Character> adapter = new ArrayAdapter<Character>(this, 
				R.layout.list_item_layout, characterList);

		setListAdapter(adapter);
	}

}
