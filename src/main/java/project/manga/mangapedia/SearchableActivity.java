/*
 * Handles a search by listing characters whose names contain the query, and opens a tapped
 * character's bio. onCreate opens both accessors first. It runs the search and attaches the click
 * handler only when the intent's action is ACTION_SEARCH; otherwise the list gets no adapter. The
 * click handler looks up the character's manga for its title and sends the same three extras that
 * CharacterListActivity sends to CharacterBioActivity. onDestroy closes both accessors, and Back
 * finishes the activity.
 */
package project.manga.mangapedia;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.List;

public class SearchableActivity extends SherlockListActivity{

	CharacterTableDataAccess characterDAO ;
	MangaTableDataAccess 	 mangaDAO;
	
	private final static int MENU_BACK = Menu.FIRST ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mangaDAO = new MangaTableDataAccess(this);
		mangaDAO.OpenDatabase();
		
		characterDAO = new CharacterTableDataAccess(this);
		characterDAO.OpenDatabase();
		
		Intent intent = getIntent();
		  if(Intent.ACTION_SEARCH.equals(intent.getAction())) {
		   // SearchManager.QUERY holds the text the user searched for.
		   String query = intent.getStringExtra(SearchManager.QUERY);
			  searchCharacter(query);
			  
			  
				getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						Intent i = new Intent(getApplicationContext(), 
								CharacterBioActivity.class);

						Character character = (Character) getListAdapter().getItem(position);
						String bio = character.getBio();
						String image = character.getImageId();

						// The manga is found by the character's own manga_id, so results from
						// different manga each show their own title.
						Manga m = mangaDAO.RetrieveManga(character.getMangaId());

						i.putExtra("key_bio", bio);
						i.putExtra("key_image", image);
						i.putExtra("mangaTitle", m.getTitle());
						startActivity(i);

					}

				});
			  
		  }
	
	}

	/**
	 * Results match the query anywhere in the name and come back unsorted.
	 */
	private void searchCharacter(String query) {

		List<Character> searchCharacter = characterDAO.SearchCharacter(query);

		ArrayAdapter<Character> adapter = 
				new ArrayAdapter<Character>(this, 
						R.layout.list_item_layout,
						searchCharacter);
		
		setListAdapter(adapter);
		
	}
	
	@Override
	protected void onDestroy() {
		// Both accessors are opened in onCreate whatever the intent action, so both are closed
		// here.
		mangaDAO.CloseDatabase();
		characterDAO.CloseDatabase();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		menu.add(Menu.NONE, MENU_BACK, Menu.NONE, "Back")
		.setIcon(R.drawable.ic_action_back)
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch(item.getItemId()){
		case MENU_BACK: {
					
			finish();
			
			break;
			}
		}
			
		return true;
	}

	
}
