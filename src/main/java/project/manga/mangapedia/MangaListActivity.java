/*
 * Shows all manga sorted by title; tapping one opens its character list. The table accessor is
 * opened in onCreate before fillData and closed in onDestroy. The click handler passes the manga's
 * id and title as the "key_manga" and "manga_title" extras that CharacterListActivity reads. The
 * Search action opens the system search.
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

public class MangaListActivity extends SherlockListActivity {

	private MangaTableDataAccess mangaTableDAO; 
	private final static int MENU_SEARCH = Menu.FIRST ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview);

		this.mangaTableDAO = new MangaTableDataAccess(this);
		this.mangaTableDAO.OpenDatabase();
		
		fillData();

		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener () {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Intent i = new Intent(getApplicationContext(),
						CharacterListActivity.class);

				// The adapter wraps the list from fillData, so the item at the tapped position is
				// that Manga.
				Manga manga = (Manga) getListAdapter().getItem(position);
				
				long matchId = manga.getId();
				String mangaTitle = manga.getTitle();
				
				// matchId is a long, so CharacterListActivity's getLongExtra finds it; stored as
				// an int, that read would fall back to 0.
				i.putExtra("key_manga", matchId);
				i.putExtra("manga_title", mangaTitle);
				
				startActivity(i);

			}
		});

	}

	@Override
	protected void onDestroy() {
		this.mangaTableDAO.CloseDatabase();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		menu.add(Menu.NONE, MENU_SEARCH, Menu.NONE, "Search")
		.setIcon(R.drawable.ic_action_search)
				.setShowAsAction(
						MenuItem.SHOW_AS_ACTION_WITH_TEXT | 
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
		}

		return true;
		
	}
	
	/**
	 * Rows show the text ArrayAdapter takes from each Manga's toString().
	 */
	private void fillData() {

		List<Manga> mangaList = this.mangaTableDAO.RetrieveAllManga();
		
		ArrayAdapter<Manga> adapter = new ArrayAdapter<Manga>(this,
				R.layout.list_item_layout, mangaList);
		
		setListAdapter(adapter);
	}

}
