// Plain stand-in for the outside simulation library's link to an external application, which no
// registry serves. This model links none.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
