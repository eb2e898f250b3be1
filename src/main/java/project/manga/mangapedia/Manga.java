/*
 * Plain record for one manga: setters fill the id, title and info, but only the id and title can
 * be read back, since info has no getter here.
 */
package project.manga.mangapedia;

/**
 * One row of manga_table. MangaListActivity shows it through ArrayAdapter, which displays
 * toString(), so it returns the title.
 */
public class Manga {

	private long id;
	private String title;
	private String info;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	@Override
	public String toString() {
		return title;
	}

}
