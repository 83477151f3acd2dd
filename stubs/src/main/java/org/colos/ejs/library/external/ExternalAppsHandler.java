// Plain stand-in for the outside simulation library's handler of external applications, which no
// registry serves. This model links none, so there are no initial conditions to reset.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
	public ExternalAppsHandler(Model model) {
	}

	public void resetIC() {
	}
}
