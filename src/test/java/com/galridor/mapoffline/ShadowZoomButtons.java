/*
 * Empty bodies turn the two zoom-enable setters into no-ops. Every other controller call keeps the
 * behaviour of the inherited shadow, so the map's zoom setup can run on the host.
 */
package com.galridor.mapoffline;

import android.widget.ZoomButtonsController;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowZoomButtonsController;

// Host fix: Robolectric's controller skips the constructor, so osmdroid's zoom calls would throw.
@Implements(ZoomButtonsController.class)
public class ShadowZoomButtons extends ShadowZoomButtonsController {

	@Implementation
	protected void setZoomInEnabled(boolean enabled) {
	}

	@Implementation
	protected void setZoomOutEnabled(boolean enabled) {
	}
}
