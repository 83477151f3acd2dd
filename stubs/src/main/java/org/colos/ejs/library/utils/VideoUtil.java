// Plain stand-in for the outside simulation library's video tool, which no registry serves.
// This model links no video tool, so there is nothing in it.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
