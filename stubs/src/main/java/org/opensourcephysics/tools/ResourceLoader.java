// Stands in for the outside simulation library, which no registry serves: the lookup of resources.
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds a resource on the class path first, then under each search path: a folder of the class
 * path, a URL, or a folder of files.
 */
public class ResourceLoader {
	private static final List<String> searchPaths = new ArrayList<String>();

	public static void addSearchPath(String path) {
		if (!searchPaths.contains(path)) searchPaths.add(path);
	}

	/** A search path of an applet: a folder of its class path, searched first. */
	public static void addAppletSearchPath(String path) {
		if (!searchPaths.contains(path)) searchPaths.add(0, path);
	}

	public static URL getResource(String name) {
		String relative = name.startsWith("/") ? name.substring(1) : name;
		URL url = ResourceLoader.class.getResource("/" + relative);
		for (int i = 0; url == null && i < searchPaths.size(); i++) {
			String path = searchPaths.get(i).endsWith("/") ? searchPaths.get(i) : searchPaths.get(i) + "/";
			url = ResourceLoader.class.getResource((path.startsWith("/") ? "" : "/") + path + relative);
			if (url == null) url = open(path + relative);
		}
		return url;
	}

	/** The URL or file, when it can be read. */
	private static URL open(String location) {
		try {
			if (location.matches("^[a-zA-Z][a-zA-Z0-9+.-]+:.*")) {
				URL url = new URL(location);
				try (InputStream in = url.openStream()) {
					return url;
				}
			}
			File file = new File(location);
			return file.isFile() ? file.toURI().toURL() : null;
		} catch (IOException | SecurityException exc) {
			return null;
		}
	}
}
