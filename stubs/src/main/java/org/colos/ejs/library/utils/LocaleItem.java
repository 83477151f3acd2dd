// Stands in for the outside simulation library, which no registry serves: a locale that pages and texts are kept for.
package org.colos.ejs.library.utils;

import java.util.Locale;

/** A locale by name, or the default item that stands for any locale. */
public class LocaleItem {
	private static final String DEFAULT_NAME = "_default_";
	private final String name;

	private LocaleItem(String name) {
		this.name = name;
	}

	/** "_default_" gives the default item, a known locale name ("es", "en_US") its item, else null. */
	public static LocaleItem getLocaleItem(String name) {
		if (DEFAULT_NAME.equals(name)) return new LocaleItem(name);
		for (Locale locale : Locale.getAvailableLocales()) {
			if (!locale.toString().isEmpty() && locale.toString().equals(name)) return new LocaleItem(name);
		}
		return null;
	}

	public boolean isDefaultItem() {
		return DEFAULT_NAME.equals(name);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof LocaleItem && ((LocaleItem) other).name.equals(name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
