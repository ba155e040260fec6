/*
 * Freezes the gallery's current item while the menu is up and unfreezes it when the menu goes
 * away, by listening to the menu actions director. attach() registers one listener instance and
 * detach() removes that same instance, so the two calls should come in pairs. Each callback
 * re-reads the current item from the fragment and does nothing when there is none.
 */
package mobi.garlavel.gallery.frozen;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import mobi.garlavel.di.scope.FragmentScope;
import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.gallery.items.base.GalleryItemHolder;
import mobi.garlavel.main.menu.MenuActionsDirector;

@FragmentScope
public class FrozenController {

	private final GalleryFragment galleryFragment;
	private final MenuActionsDirector menuActionsDirector;

	private final MenuListener menuListener = new MenuListener();

	@Inject
	public FrozenController(Fragment fragment, MenuActionsDirector menuActionsDirector) {
		// The cast throws ClassCastException if the fragment supplied for this scope is not a
		// GalleryFragment.
		this.galleryFragment = (GalleryFragment) fragment;
		this.menuActionsDirector = menuActionsDirector;
	}

	public void attach() {
		menuActionsDirector.addActionListener(menuListener);
	}

	public void detach() {
		menuActionsDirector.removeActionListener(menuListener);
	}

	private class MenuListener implements MenuActionsDirector.MenuActionListener {

		@Override
		public void hideMenu() {
			GalleryItemHolder holder = galleryFragment.getCurrentGalleryItem();
			if (holder != null) {
				holder.setFrozen(false);
			}

		}

		@Override
		public void showMenu() {
			GalleryItemHolder holder = galleryFragment.getCurrentGalleryItem();
			if (holder != null) {
				holder.setFrozen(true);
			}
		}

		@Override
		public void onMenuShown() {
			GalleryItemHolder holder = galleryFragment.getCurrentGalleryItem();
			if (holder != null) {
				holder.setFrozen(true);
			}
		}

		@Override
		public void onMenuHidden() {
			GalleryItemHolder holder = galleryFragment.getCurrentGalleryItem();
			if (holder != null) {
				holder.setFrozen(false);
			}
		}
	}
}
