package co.milavia.bricks.views.pager;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter that keeps a fragment only for the pages the pager holds, and the saved state of
 * pages it dropped. Pages can be inserted or removed: a subclass maps a live fragment back to its
 * page with {@link #getFragmentPosition} and moves the kept fragments and states along with
 * {@link #updateItemPositions}. Only the states of pages the pager holds are written to the
 * pager's saved state, which keeps that bundle small.
 */
public abstract class FragmentStatePagerAdapterLimited extends PagerAdapter {

	private static final String KEY_STATES = "states";
	private static final String KEY_FRAGMENT_PREFIX = "f";

	private final FragmentManager fragmentManager;
	private final ArrayList<Fragment.SavedState> savedStates = new ArrayList<>();
	private final ArrayList<Fragment> fragments = new ArrayList<>();

	protected ArrayList<Fragment> getFragments() { return fragments; }

	@Nullable
	private FragmentTransaction currentTransaction;
	@Nullable
	private Fragment currentPrimaryItem;

	public FragmentStatePagerAdapterLimited(@NonNull FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	/**
	 * A new fragment for the page.
	 */
	@NonNull
	public abstract Fragment getItem(int position);

	/**
	 * The page of a fragment this adapter made, or a negative value when it has no page any more.
	 */
	protected abstract int getFragmentPosition(Object item);

	/**
	 * Moves the kept fragments and states of the pages from {@code fromPosition} on by
	 * {@code shift}: a negative shift drops that many pages at {@code fromPosition}, a positive
	 * one makes room for new pages there.
	 */
	protected void updateItemPositions(int shift, int fromPosition, boolean notify) {
		if (shift < 0) {
			for (int i = 0; i < -shift; i++) {
				if (fromPosition < fragments.size()) {
					fragments.remove(fromPosition);
				}
				if (fromPosition < savedStates.size()) {
					savedStates.remove(fromPosition);
				}
			}
		} else if (shift > 0) {
			for (int i = 0; i < shift; i++) {
				if (fromPosition <= fragments.size()) {
					fragments.add(fromPosition, null);
				}
				if (fromPosition <= savedStates.size()) {
					savedStates.add(fromPosition, null);
				}
			}
		}
		if (notify) {
			notifyDataSetChanged();
		}
	}

	@Override
	public int getItemPosition(@NonNull Object object) {
		int position = getFragmentPosition(object);
		return position < 0 ? POSITION_NONE : position;
	}

	@Override
	public void startUpdate(@NonNull ViewGroup container) {
		if (container.getId() == View.NO_ID) {
			throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
		}
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		if (position < fragments.size()) {
			Fragment existing = fragments.get(position);
			if (existing != null) {
				return existing;
			}
		}
		Fragment fragment = getItem(position);
		if (position < savedStates.size()) {
			Fragment.SavedState state = savedStates.get(position);
			if (state != null) {
				fragment.setInitialSavedState(state);
			}
		}
		while (fragments.size() <= position) {
			fragments.add(null);
		}
		fragment.setMenuVisibility(false);
		fragments.set(position, fragment);
		FragmentTransaction transaction = transaction();
		transaction.add(container.getId(), fragment);
		transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
		return fragment;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		Fragment fragment = (Fragment) object;
		int index = fragments.indexOf(fragment);
		if (index >= 0) {
			while (savedStates.size() <= index) {
				savedStates.add(null);
			}
			savedStates.set(index, fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
			fragments.set(index, null);
		}
		transaction().remove(fragment);
		if (fragment == currentPrimaryItem) {
			currentPrimaryItem = null;
		}
	}

	@Override
	public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		Fragment fragment = (Fragment) object;
		if (fragment == currentPrimaryItem) {
			return;
		}
		if (currentPrimaryItem != null) {
			currentPrimaryItem.setMenuVisibility(false);
			transaction().setMaxLifecycle(currentPrimaryItem, Lifecycle.State.STARTED);
		}
		fragment.setMenuVisibility(true);
		transaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
		currentPrimaryItem = fragment;
	}

	@Override
	public void finishUpdate(@NonNull ViewGroup container) {
		if (currentTransaction != null) {
			currentTransaction.commitNowAllowingStateLoss();
			currentTransaction = null;
		}
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return ((Fragment) object).getView() == view;
	}

	@Nullable
	@Override
	public Parcelable saveState() {
		Bundle state = new Bundle();
		ArrayList<Fragment.SavedState> kept = new ArrayList<>();
		for (int i = 0; i < fragments.size(); i++) {
			Fragment fragment = fragments.get(i);
			kept.add(fragment != null && fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
			if (fragment != null && fragment.isAdded()) {
				fragmentManager.putFragment(state, KEY_FRAGMENT_PREFIX + i, fragment);
			}
		}
		state.putParcelableArrayList(KEY_STATES, kept);
		return state;
	}

	@Override
	public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
		if (!(state instanceof Bundle)) {
			return;
		}
		Bundle bundle = (Bundle) state;
		bundle.setClassLoader(loader);
		savedStates.clear();
		fragments.clear();
		ArrayList<Parcelable> states = bundle.getParcelableArrayList(KEY_STATES);
		if (states != null) {
			for (Parcelable saved : states) {
				savedStates.add((Fragment.SavedState) saved);
			}
		}
		for (String key : bundle.keySet()) {
			if (!key.startsWith(KEY_FRAGMENT_PREFIX)) {
				continue;
			}
			int index = Integer.parseInt(key.substring(KEY_FRAGMENT_PREFIX.length()));
			Fragment fragment = fragmentManager.getFragment(bundle, key);
			if (fragment != null) {
				while (fragments.size() <= index) {
					fragments.add(null);
				}
				fragment.setMenuVisibility(false);
				fragments.set(index, fragment);
			}
		}
	}

	private FragmentTransaction transaction() {
		if (currentTransaction == null) {
			currentTransaction = fragmentManager.beginTransaction();
		}
		return currentTransaction;
	}
}
