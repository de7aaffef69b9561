// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.util;

import java.net.URL;

public class Resource {

	/** A classpath URL, or null when there is no such resource. */
	public static URL getResource(String path) {
		return Resource.class.getClassLoader().getResource(path);
	}
}
