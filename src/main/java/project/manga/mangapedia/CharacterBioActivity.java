/*
 * Shows one character's biography screen: the manga title, the bio rendered from HTML and a
 * picture, all taken from intent extras that CharacterListActivity and SearchableActivity put.
 * onCreate reads the three extras into fields before filldata uses them. The action bar offers
 * Home, which starts the manga list, and Search, which opens the system search.
 */
package project.manga.mangapedia;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class CharacterBioActivity extends SherlockActivity {

	String bio, mangaTitle, imageKey;
	
	/**
	 * Ids start at Menu.FIRST and differ by one, so onOptionsItemSelected can tell the two items
	 * apart by id.
	 */
	private final static int 
	MENU_HOME = Menu.FIRST,
	MENU_SEARCH = Menu.FIRST + 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.character_bio);
		
		Intent i = getIntent();
		
		// These keys must match the ones the calling screens put; this screen reads "mangaTitle",
		// not the "manga_title" key the other screens use.
		bio       = i.getStringExtra("key_bio");
		mangaTitle       = i.getStringExtra("mangaTitle");
		imageKey  = i.getStringExtra("key_image");

		filldata();
		
	}
	
	private void filldata() {
	
		TextView title = (TextView) this.findViewById(R.id.manga_title);
		title.setText(mangaTitle);
		
		TextView textview = (TextView) this.findViewById(R.id.textBio);
		// The bio is stored as HTML markup, so it is parsed into styled text rather than shown
		// raw.
		textview.setText(Html.fromHtml(bio));
		
		// The image key names a drawable resource
		int resId =  getResources().getIdentifier(imageKey, "drawable", getPackageName());
		// getIdentifier yields 0 when no drawable has the given name.
		ImageView img = (ImageView) this.findViewById(R.id.imagecharacter);
		img.setImageResource(resId);
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, MENU_HOME, Menu.NONE, "Home")
			.setIcon(R.drawable.ic_action_home)
			.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		
		menu.add(Menu.NONE, MENU_SEARCH, Menu.NONE, "Search")
			.setIcon(R.drawable.ic_action_search)
			.setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT | 
					MenuItem.SHOW_AS_ACTION_IF_ROOM);
	
		
		// Returning true makes the two items appear.
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch(item.getItemId()){
		case MENU_HOME: {
			
			Intent i = new Intent(this.getApplicationContext(),
					MangaListActivity.class);

			startActivity(i);

			break;
			}
		case MENU_SEARCH: {
			
			onSearchRequested();
					
			break;
			}
		}
		
		// Returns true for every item, including ids neither case handles.
		return true;
	}

}
