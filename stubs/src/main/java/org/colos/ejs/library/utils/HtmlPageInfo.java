// Stands in for the outside simulation library, which no registry serves: a description page of a model.
package org.colos.ejs.library.utils;

/** A page's locale, title and resource path. */
public class HtmlPageInfo {
	private final LocaleItem localeItem;
	private final String title, link;

	public HtmlPageInfo(LocaleItem localeItem, String title, String link) {
		this.localeItem = localeItem;
		this.title = title;
		this.link = link;
	}

	public LocaleItem getLocaleItem() {
		return localeItem;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}
}
