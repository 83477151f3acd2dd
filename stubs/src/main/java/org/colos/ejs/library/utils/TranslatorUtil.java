// Plain stand-in for the outside simulation library's translation tool, which no registry serves.
// This model links no translation tool, so there is nothing in it.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
