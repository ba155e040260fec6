package mobi.garlavel.gallery_new.frozen;

import javax.inject.Inject;

import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.items.base.GalleryItemHolder;
import mobi.garlavel.main.menu.MenuActionsDirector;

/**
 * Freezes the current item of the new gallery while the menu is showing and unfreezes it when the
 * menu hides. The "about to" and "done" callbacks set the same state, so either order leaves the
 * item consistent.
 */
@GalleryScope
public class NewFrozenController {

	private final AdapterItemDelegate adapterItemDelegate;
	private final MenuActionsDirector menuActionsDirector;

	private final MenuListener menuListener = new MenuListener();

	@Inject
	public NewFrozenController(AdapterItemDelegate adapterItemDelegate, MenuActionsDirector menuActionsDirector) {
		this.adapterItemDelegate = adapterItemDelegate;
		this.menuActionsDirector = menuActionsDirector;
	}

	/**
	 * Call attach and detach in pairs. Both use the same listener instance.
	 */
	public void attach() {
		menuActionsDirector.addActionListener(menuListener);
	}

	public void detach() {
		menuActionsDirector.removeActionListener(menuListener);
	}

	private void setCurrentItemFrozen(boolean frozen) {
		// With no current item there is nothing to freeze, so the call is skipped.
		GalleryItemHolder holder = adapterItemDelegate.getCurrentViewItem();
		if (holder != null) {
			holder.setFrozen(frozen);
		}
	}

	private class MenuListener implements MenuActionsDirector.MenuActionListener {

		@Override
		public void hideMenu() {
			setCurrentItemFrozen(false);
		}

		@Override
		public void showMenu() {
			setCurrentItemFrozen(true);
		}

		@Override
		public void onMenuShown() {
			setCurrentItemFrozen(true);
		}

		@Override
		public void onMenuHidden() {
			setCurrentItemFrozen(false);
		}
	}
}
